/*
 * Binds one shelf cell of type 1 from a CollBookBean: cover or add slot, update or recommend
 * badge, title and reading progress. The cover comes from a fixed local icon, from a full URL, or
 * from a path joined to ApiConfig.imageBaseUrl. A null cover turns the cell into an add slot.
 * Images load through the context that ProviderMultiAdapter.convert sets on the provider before it
 * calls bindView.
 */
package app.drarator.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.novel.qing.free.bang.R;

import app.config.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import app.data.source.local.db.book.bean.CollBookBean;

/**
 * @desc: 添加书籍适配器 {@link BaseItemProvider}
 */
public class ShelfBookProvider extends BaseItemProvider<CollBookBean, BaseViewHolder>{


    public String source;

    public ShelfBookProvider(String source) {
        super();
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_shelf;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void bindView(BaseViewHolder holder, CollBookBean item, int position) {
        // Nothing is reset before this return, so a recycled holder keeps its previous item's
        // views.
        if (item.isHidden()) {//如果是隐藏的书籍直接返回
            return;
        }

        // Border and add icon are reset to the normal state on each bind, and only the null-cover
        // branch reverses them.
        holder.getView(R.id.img_book_border).setVisibility(View.VISIBLE);
        holder.getView(R.id.img_book_add).setVisibility(View.GONE);
        if (item.isLocal()) { //本地书籍
            holder.setImageResource(R.id.img_book_cover,R.mipmap.ic_base_local_book);
        } else if (null != item.getCover()) {
            if (item.getCover().contains("http://") || item.getCover().contains("https://")) {
                RequestBuilder<Drawable> load = Glide.with(context).load(item.getCover());
                load.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
                load.into((ImageView) holder.getView(R.id.img_book_cover));
            } else {/*加载图片地址 = 图片服务请求地址 + 图片接口地址*/
                RequestBuilder<Drawable> load = Glide.with(context).load(ApiConfig.imageBaseUrl + item.getCover());
                load.apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v));
                load.into((ImageView) holder.getView(R.id.img_book_cover));
            }
        } else { //添加图书
            holder.getView(R.id.img_book_border).setVisibility(View.GONE);
            holder.getView(R.id.img_book_add).setVisibility(View.VISIBLE);
        }

        if (item.isUpdated()) {
            // In this adapter library setGone's flag means visible, so true shows the badge here
            // and false below hides it.
            holder.setGone(R.id.img_book_update, true);

            ImageView updateView = holder.getView(R.id.img_book_update);

            if (item.isRecommended()) {
                updateView.setImageResource(R.mipmap.ic_recommend);
            } else {
                updateView.setImageResource(R.mipmap.ic_update);
            }
        } else {
            holder.setGone(R.id.img_book_update, false);
        }

        /*设置书籍名称, 最新章节*/
        if (null != item.getTitle()) {
            holder.setText(R.id.book_title, item.getTitle());
        } else {
            holder.setText(R.id.book_title, "");
        }

        // Shows the index plus one, e.g. index 4 gives 5, and an index of 0 or below leaves the
        // chapter text empty.
        if (item.getChapterIndex() > 0) {
            holder.setText(R.id.book_chapter,
                    context.getString(R.string.book_chapter, item.getChapterIndex()+1));
        } else {
            holder.setText(R.id.book_chapter, "");
        }
    }
}
