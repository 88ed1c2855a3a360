package app.drarator.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import ads.manager.ShelfAdLoader;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.data.source.local.db.book.bean.CollBookBean;

import java.util.List;

/**
 * The shelf grid: collected books (type 1) with feed ads between them (type 2, the AD item).
 */
public class BookShelfAdapter extends ProviderMultiAdapter<CollBookBean, BaseViewHolder> {
    /** Stands in the list where a feed ad shows. */
    public static final CollBookBean AD = new CollBookBean();
    public final Context context;
    public final ShelfAdLoader adLoader;

    public BookShelfAdapter(Context context, List<CollBookBean> books, ShelfAdLoader adLoader) {
        super(books);
        this.context = context;
        this.adLoader = adLoader;
        // This runs last because registerProviders reads context and adLoader, which must be
        // assigned first.
        setupProviders();
    }

    @Override
    public int resolveItemType(CollBookBean item) {
        // Identity check: only the shared AD instance is an ad, and a book equal in content is
        // not.
        return item == AD ? 2 : 1;
    }

    @Override
    public void registerProviders() {
        registry.register(new ShelfBookProvider("书架"));
        // The feed id is read once, when the adapter is built. A later change of the current unit
        // does not reach it.
        registry.register(new AdShelfDelegate(context, AdUnitSelector.currentUnit.getFeedUnitId(), adLoader));
    }
}
