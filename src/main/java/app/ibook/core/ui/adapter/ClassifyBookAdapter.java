/*
 * Fills item_book_list rows with a category's book summaries. A null name or author shows as empty
 * text, and the chapter line is hidden. The cover is loaded by Glide, with the loading image used
 * as both placeholder and error image.
 */
package app.ibook.core.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookList;

import app.config.ApiConfig;
import app.ui.adapter.DelegateAdapter;

/**
 * Rows of a category's book list: cover, name and author.
 */
public class ClassifyBookAdapter extends DelegateAdapter<BookList.BookSummary> {

    @Override
    public int getLayoutId() {
        return R.layout.item_book_list;
    }

    @Override
    public void convert(BaseViewHolder holder, BookList.BookSummary item, int position) {
        holder.setText(R.id.book_item_title, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.book_item_author, item.getAuthor() == null ? "" : item.getAuthor());
        holder.setGone(R.id.book_item_chapter, false);
        ImageView cover = holder.getView(R.id.book_item_cover);
        if (item.getCover() == null) {
            cover.setImageResource(R.mipmap.ic_book_loading_v);
            // With no cover the row shows the loading image and starts no Glide request.
            return;
        }
        // Any value starting with "http" (https included) is used as is. Others get
        // ApiConfig.imageBaseUrl prefixed; for example, "/c/1.jpg" becomes the base followed by
        // "/c/1.jpg".
        String url = item.getCover().startsWith("http") ? item.getCover() : ApiConfig.imageBaseUrl + item.getCover();
        Glide.with(cover.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v).error(R.mipmap.ic_book_loading_v))
                .into(cover);
    }
}
