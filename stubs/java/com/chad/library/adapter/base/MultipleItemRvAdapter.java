// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an adapter whose rows are bound by one provider per view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    /** Call from the subclass constructor: registers the providers and their layouts. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        MultiTypeDelegate<T> types = new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        };
        SparseArray<BaseItemProvider> providers = mProviderDelegate.getItemProviders();
        for (int i = 0; i < providers.size(); i++) {
            types.registerItemType(providers.keyAt(i), providers.valueAt(i).layout());
        }
        setMultiTypeDelegate(types);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        // Rows are only bound here; the library's adapter also routes each row's clicks and long
        // clicks to the provider's own click handlers, which this stub's providers do not have.
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
