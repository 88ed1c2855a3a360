/*
 * Feeds book city sections to one provider per item type; the section's type picks the provider
 * that draws it. The type-8 provider creates a single feed ad manager on its first bind inside an
 * Activity, and release() destroys that ad and clears the manager so a later bind can load a new
 * one.
 */
package app.read.base.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;

import app.client.core.module.config.adunit.AdUnitSelector;
import app.drarator.adapter.BaseItemProvider;
import app.drarator.adapter.BigListDelegate;
import app.drarator.adapter.BookListProvider;
import app.drarator.adapter.DoublePageDelegate;
import app.drarator.adapter.EmptyDelegate;
import app.drarator.adapter.GridPageDelegate;
import app.drarator.adapter.LeftPageDelegate;
import app.drarator.adapter.ProviderMultiAdapter;
import app.drarator.adapter.TopBookProvider;
import app.drarator.adapter.TopicTabProvider;
import e.B.b.ad.banner.FeedAdManager;

import java.util.List;

/**
 * The book city feed: each section is drawn by the provider registered for its type; the type-8
 * rows that the feeds insert hold a feed ad.
 */
public class DraraTorAdapter extends ProviderMultiAdapter<DraraTorEntity.DataBean, BaseViewHolder> {
    public final Context context;
    public final String sourceTag;
    /**
     * Null until a type-8 row is first bound in an Activity, and null again after release().
     */
    public FeedAdManager feedAdManager;

    public DraraTorAdapter(Context context, List<DraraTorEntity.DataBean> data, String sourceTag) {
        super(data);
        this.context = context;
        this.sourceTag = sourceTag;
        // Called only after context and sourceTag are set, since registerProviders passes
        // sourceTag to each provider; calling it before those assignments would register them with
        // null.
        setupProviders();
    }

    @Override
    public int resolveItemType(DraraTorEntity.DataBean item) {
        // The section's type selects the provider whose getItemType returns the same number.
        return item.getType();
    }

    @Override
    public void registerProviders() {
        registry.register(new EmptyDelegate());
        registry.register(new TopBookProvider(sourceTag));
        registry.register(new LeftPageDelegate(sourceTag));
        registry.register(new BookListProvider(sourceTag));
        registry.register(new DoublePageDelegate(sourceTag));
        registry.register(new GridPageDelegate(sourceTag));
        registry.register(new BigListDelegate(sourceTag));
        registry.register(new TopicTabProvider(sourceTag));
        // An inner class, so it shares this adapter's feedAdManager and context.
        registry.register(new FeedAdProvider());
    }

    /** Frees the feed ad of the type-8 row. */
    public void release() {
        // Both the manager and its feed list are checked, since the list may not exist yet.
        if (feedAdManager != null && FeedAdManager.getFeedList(feedAdManager) != null) {
            FeedAdManager.getFeedList(feedAdManager).destroy();
        }
        // Cleared so that the next type-8 bind creates and loads a fresh manager.
        feedAdManager = null;
    }

    /** Type 8: a feed ad loaded into the row's container. */
    public class FeedAdProvider extends BaseItemProvider<DraraTorEntity.DataBean, BaseViewHolder> {

        @Override
        public int getItemType() {
            return 8;
        }

        @Override
        public int getLayoutId() {
            return R.layout.book_city_ad_layout;
        }

        @Override
        public void bindView(BaseViewHolder holder, DraraTorEntity.DataBean item, int position) {
            // At most one manager per adapter until release(); later type-8 binds, recycled
            // holders included, load nothing new, and a non-Activity context never loads.
            if (feedAdManager == null && DraraTorAdapter.this.context instanceof Activity) {
                feedAdManager = new FeedAdManager();
                // The unit id is read once, at this first load, from the current ad unit
                // selection.
                feedAdManager.load((Activity) DraraTorAdapter.this.context, holder.getView(R.id.ad_container),
                        AdUnitSelector.currentUnit.getFeedUnitId());
            }
        }
    }
}
