/*
 * Binds one reading history record to a book row, filling empty text for missing fields and
 * loading the cover from a full or relative URL.
 */
package app.novel.core.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;

import app.config.ApiConfig;
import app.punch.bean.BookRecordBean;
import app.ui.adapter.DelegateAdapter;

/**
 * Rows of the reading history: cover, title, author and the chapter last read.
 */
public class HistoryAdapter extends DelegateAdapter<BookRecordBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_book_list;
    }

    @Override
    public void convert(BaseViewHolder holder, BookRecordBean item, int position) {
        // Null fields become empty text so a recycled row never keeps the previous book's title,
        // author or chapter.
        holder.setText(R.id.book_item_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.book_item_author, item.getAuthor() == null ? "" : item.getAuthor());
        holder.setText(R.id.book_item_chapter, item.getLatelyChapter() == null ? "" : item.getLatelyChapter());
        ImageView cover = holder.getView(R.id.book_item_cover);
        // Without a cover, the loading image is set directly and Glide is never called.
        if (item.getCover() == null) {
            cover.setImageResource(R.mipmap.ic_book_loading_v);
            return;
        }
        // Values starting with "http" (https too) are used as is; a path such as "/c/1.jpg"
        // becomes ApiConfig.imageBaseUrl + "/c/1.jpg".
        String url = item.getCover().startsWith("http") ? item.getCover() : ApiConfig.imageBaseUrl + item.getCover();
        // The loading image serves as both placeholder and error image, so a failed load looks
        // like one still pending.
        Glide.with(cover.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v).error(R.mipmap.ic_book_loading_v))
                .into(cover);
    }
}
