/*
 * Puts a feed ad into a bookshelf row. convert finds the row's shelf container and, when a loader
 * was given, passes it to showAd. showAd takes a feed from the loader or falls back to the feed
 * shown last. It then makes that feed's view the container's only child. cachedFeed is shared by
 * every row this delegate binds.
 */
package app.drarator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.feedlist.Feed;

import ads.manager.ShelfAdLoader;
import app.data.source.local.db.book.bean.CollBookBean;

public class AdShelfDelegate extends DelegateAdapter<CollBookBean, BaseViewHolder> {
    public ViewGroup bookShelf;
    /**
     * Last feed placed in a row; reused whenever the loader returns null.
     */
    public Feed cachedFeed;
    public Context context;
    public String adSlotId;
    public ShelfAdLoader feedProvider;

    public AdShelfDelegate(Context context, String adSlotId, ShelfAdLoader feedProvider) {
        this.context = context;
        this.adSlotId = adSlotId;
        this.feedProvider = feedProvider;
        // 穿山甲广告 请求权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    @Override
    public void convert(BaseViewHolder holder, CollBookBean item, int position) {
        //设置广告
        bookShelf = holder.getView(R.id.book_shelf);
        if (feedProvider != null) {
            showAd(bookShelf, position);
        }
    }

    /**
     * 获取广告 并 显示广告
     */
    public final void showAd(ViewGroup bookShelf, int position) {
        // Position 1 asks for slot 0 and every other position for slot 1, e.g. position 5 gets
        // getFeed(1).
        Feed tempFeed = feedProvider.getFeed(position == 1?0:1); // 轮流出现
        if (tempFeed == null && cachedFeed == null) {
            return;
        } else {
            // Here at least one of the two feeds is non-null, so tempFeed ends non-null and
            // becomes the new cached feed.
            if (tempFeed == null) {
                if (cachedFeed != null) {
                    tempFeed = cachedFeed;
                }
            }
            cachedFeed = tempFeed;
        }
        View view = tempFeed.getView();
        if (view == null) {
            return;
        }
        // 有Parent 先释放 再addView
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeAllViews();
        }

        view.findViewById(R.id.img_book_border).setVisibility(View.VISIBLE);
        view.findViewById(R.id.img_book_add).setVisibility(View.GONE);


        // Clearing first keeps a recycled holder from holding a second ad view beside an earlier
        // one.
        bookShelf.removeAllViews();
        bookShelf.addView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_shelf_ad;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
