/*
 * Binds a type-6 section as a grid of book covers with titles under a section label. The first row
 * of four is always filled from entries 0 to 3. The second row is filled from entries 4 to 7 only
 * when there are at least eight entries; otherwise it is hidden. Tapping a cover calls
 * trackAndOpenBook. That logs three analytics events tagged with sourceName and "Grid" and opens
 * the book detail screen for that entry's id.
 */
package app.drarator.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.widget.NavigationLayout;

import app.config.ApiConfig;
import app.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : grid list
 */
public class GridPageDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    public String sourceName;

    public GridPageDelegate(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void convert(final BaseViewHolder holder, DraraTorEntity.DataBean item, final int position) {
        // Items of other types return without binding anything.
        if (item.getType() != 6) return;
        final List<DraraTorEntity.DataBean.DetailBean> detail = item.getDetail();
        // Fewer than four entries leaves the whole row unbound.
        if (detail.size() < 4) return;

        NavigationLayout navigationLayout = holder.getView(R.id.navigationLayout_page_grid);
        navigationLayout.setLeftText(item.getLabel());

        //second row (extract_horizontal_root_layout_2) only when there are more than 4 books
        if (detail.size() > 4) {
            // Five to seven entries override this later. For example, size 6 shows the row here,
            // then the size-below-8 check hides it again and returns.
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.GONE);
        }

        /** first row */

        //01. set first
        final DraraTorEntity.DataBean.DetailBean firstBook = detail.get(0);
        // The first cover in each row uses the vertical loading image; the other three use the
        // horizontal one.
        ImageView firstImageView = holder.getView(R.id.extract_horizontal_first_imageView_1);
        TextView firstTextView = holder.getView(R.id.extract_horizontal_first_textView_1);
        RequestBuilder<Drawable> firstCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + firstBook.getCover());
        firstCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        firstCover.into(firstImageView);
        firstTextView.setText(firstBook.getName());
        // Only the cover image is clickable, not the title. The captured value is the adapter
        // position, so every book in this section reports the same number.
        firstImageView.setOnClickListener(view -> trackAndOpenBook(holder, firstBook.getId(), firstBook.getName(), position));

        //02. set second
        final DraraTorEntity.DataBean.DetailBean secondBook = detail.get(1);
        ImageView secondImageView = holder.getView(R.id.extract_horizontal_second_imageView_1);
        TextView secondTextView = holder.getView(R.id.extract_horizontal_second_textView_1);
        RequestBuilder<Drawable> secondCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + secondBook.getCover());
        secondCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        secondCover.into(secondImageView);
        secondTextView.setText(secondBook.getName());
        secondImageView.setOnClickListener(view -> trackAndOpenBook(holder, secondBook.getId(), secondBook.getName(), position));

        //03. set third
        final DraraTorEntity.DataBean.DetailBean thirdBook = detail.get(2);
        ImageView thirdImageView = holder.getView(R.id.extract_horizontal_third_imageView_1);
        TextView thirdTextView = holder.getView(R.id.extract_horizontal_third_textView_1);
        RequestBuilder<Drawable> thirdCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + thirdBook.getCover());
        thirdCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        thirdCover.into(thirdImageView);
        thirdTextView.setText(thirdBook.getName());
        thirdImageView.setOnClickListener(view -> trackAndOpenBook(holder, thirdBook.getId(), thirdBook.getName(), position));

        //04. set fourth
        final DraraTorEntity.DataBean.DetailBean fourthBook = detail.get(3);
        ImageView fourthImageView = holder.getView(R.id.extract_horizontal_fourth_imageView_1);
        TextView fourthTextView = holder.getView(R.id.extract_horizontal_fourth_textView_1);
        RequestBuilder<Drawable> fourthCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + fourthBook.getCover());
        fourthCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        fourthCover.into(fourthImageView);
        fourthTextView.setText(fourthBook.getName());
        fourthImageView.setOnClickListener(view -> trackAndOpenBook(holder, fourthBook.getId(), fourthBook.getName(), position));

        // With four to seven entries, binding stops after the first row; entries beyond the eighth
        // are never shown.
        if (detail.size() < 8) {
            holder.getView(R.id.extract_horizontal_root_layout_2).setVisibility(View.GONE);
            return;
        }

        /** second row */

        //05. set fifth
        final DraraTorEntity.DataBean.DetailBean fifthBook = detail.get(4);
        // Second-row views use the first-row id names with suffix _2 and bind entries 4 to 7 the
        // same way as above.
        ImageView fifthImageView = holder.getView(R.id.extract_horizontal_first_imageView_2);
        TextView fifthTextView = holder.getView(R.id.extract_horizontal_first_textView_2);
        RequestBuilder<Drawable> fifthCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + fifthBook.getCover());
        fifthCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
        fifthCover.into(fifthImageView);
        fifthTextView.setText(fifthBook.getName());
        fifthImageView.setOnClickListener(view -> trackAndOpenBook(holder, fifthBook.getId(), fifthBook.getName(), position));

        //06. set sixth
        final DraraTorEntity.DataBean.DetailBean sixthBook = detail.get(5);
        ImageView sixthImageView = holder.getView(R.id.extract_horizontal_second_imageView_2);
        TextView sixthTextView = holder.getView(R.id.extract_horizontal_second_textView_2);
        RequestBuilder<Drawable> sixthCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + sixthBook.getCover());
        sixthCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        sixthCover.into(sixthImageView);
        sixthTextView.setText(sixthBook.getName());
        sixthImageView.setOnClickListener(view -> trackAndOpenBook(holder, sixthBook.getId(), sixthBook.getName(), position));

        //07. set seventh
        final DraraTorEntity.DataBean.DetailBean seventhBook = detail.get(6);
        ImageView seventhImageView = holder.getView(R.id.extract_horizontal_third_imageView_2);
        TextView seventhTextView = holder.getView(R.id.extract_horizontal_third_textView_2);
        RequestBuilder<Drawable> seventhCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + seventhBook.getCover());
        seventhCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        seventhCover.into(seventhImageView);
        seventhTextView.setText(seventhBook.getName());
        seventhImageView.setOnClickListener(view -> trackAndOpenBook(holder, seventhBook.getId(), seventhBook.getName(), position));

        //08. set eighth
        final DraraTorEntity.DataBean.DetailBean eighthBook = detail.get(7);
        ImageView eighthImageView = holder.getView(R.id.extract_horizontal_fourth_imageView_2);
        TextView eighthTextView = holder.getView(R.id.extract_horizontal_fourth_textView_2);
        RequestBuilder<Drawable> eighthCover = Glide.with(holder.itemView.getContext()).load(ApiConfig.imageBaseUrl + eighthBook.getCover());
        eighthCover.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_h));
        eighthCover.into(eighthImageView);
        eighthTextView.setText(eighthBook.getName());
        eighthImageView.setOnClickListener(view -> trackAndOpenBook(holder, eighthBook.getId(), eighthBook.getName(), position));
    }

    /**
     * The position event and the intent's book_from include the position: sourceName "City" at
     * position 3 gives "City—Grid-3". The other two events use "City—Grid" without it.
     */
    public final void trackAndOpenBook(BaseViewHolder holder, String bookId, String bookName, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("BookName", bookName);
        params.put("BookFrom", sourceName + "—" + "Grid" + "-" + position);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("stat_to_book_detail_position", params);
        Map<String, String> gridParams = new HashMap<>();
        gridParams.put("BookName", bookName);
        gridParams.put("BookFrom", sourceName + "—" + "Grid");
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithParams("to_book_detail_new", gridParams);
        Analytics.getInstance(holder.itemView.getContext()).trackEventWithValue("book_city_to_book_detail", sourceName + "—" + "Grid");

        Intent intent = new Intent(holder.itemView.getContext(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_from", sourceName + "—" + "Grid" + "-" + position);
        holder.itemView.getContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_city_page_grid;
    }

    @Override
    public int getItemType() {
        // Must match the type check at the top of convert.
        return 6;
    }
}
