/*
 * Lists the coin ledger from the local CoinEntityDao table in a RecyclerView, newest CreateTime
 * first, reading the whole table once in initData. A CoinDetailScrollListener receives this
 * activity and reads and writes scrollDistance through the static accessors. Tapping the
 * back-to-top view jumps to the first row, zeroes that distance and hides the view again; the back
 * button just finishes.
 */
package com.web.ibook.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrilin.punch.app.controler.db.greendao.CoinEntityDao;
import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import app.punch.model.PunchRecord;
import app.ui.callback.CoinDetailScrollListener;
import core.reader.app.util.book.BookDbHelper;

/**
 * The coin ledger (COIN_ENTITY), newest first: what earned the coins, how, how many and when. A
 * back-to-top button shows after scrolling back up past one and a half screens.
 */
public class CoinDetailActivity extends BaseActivity {
    public View backTopImageView;
    public RecyclerView recyclerView;
    /**
     * Scroll offset shared with CoinDetailScrollListener through getScrollDistance and
     * setScrollDistance; the back-to-top tap sets it to 0.
     */
    public int scrollDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_detail_checkin;
    }

    @Override
    public void initData() {
        backTopImageView = findViewById(R.id.coin_detail_back_top);
        recyclerView = findViewById(R.id.coin_detail_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The query runs synchronously on the calling thread, so the full ledger is read before
        // the adapter exists; rows are bound as PunchRecord.
        recyclerView.setAdapter(new BaseQuickAdapter<PunchRecord, BaseViewHolder>(R.layout.item_coin_detail_checkin,
                BookDbHelper.getInstance().getSession().getCoinEntityDao().queryBuilder()
                        .orderDesc(CoinEntityDao.Properties.CreateTime).list()) {
            @Override
            protected void convert(BaseViewHolder helper, PunchRecord item) {
                // Row text: name and note joined by a middle dot, remark in the time slot, and
                // status shown as the amount with a plus sign, so a status of 50 reads "+50".
                helper.setText(R.id.coin_item_name, item.getName() + " · " + item.getNote())
                        .setText(R.id.coin_item_time, item.getRemark())
                        .setText(R.id.coin_item_amount, "+" + item.getStatus());
            }
        });
        recyclerView.addOnScrollListener(new CoinDetailScrollListener(this));
    }

    @Override
    public void initListeners() {
        findViewById(R.id.coin_detail_back).setOnClickListener(v -> finish());
        backTopImageView.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            // Zeroed with the jump so the scroll listener measures again from the top instead of
            // from the old offset.
            scrollDistance = 0;
            backTopImageView.setVisibility(View.GONE);
        });
    }

    public static int getScrollDistance(CoinDetailActivity activity) {
        return activity.scrollDistance;
    }

    public static void setScrollDistance(CoinDetailActivity activity, int distance) {
        activity.scrollDistance = distance;
    }
}
