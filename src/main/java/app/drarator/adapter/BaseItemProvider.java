package app.drarator.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds the rows of one item type of a ProviderMultiAdapter. The adapter sets context on each bind
 * and data (its item list) in setupProviders.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /**
     * context is null until the first bind.
     */
    public Context context;
    public List<T> data;

    public abstract int getItemType();

    public abstract int getLayoutId();

    public abstract void bindView(V holder, T item, int position);

    public void onItemClick(V holder, T item, int position) {
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onItemLongClick(V holder, T item, int position) {
        return false;
    }
}
