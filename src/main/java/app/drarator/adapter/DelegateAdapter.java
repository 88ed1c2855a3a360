package app.drarator.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * An item provider whose rows are bound in convert.
 */
public abstract class DelegateAdapter<T, V extends BaseViewHolder> extends BaseItemProvider<T, V> {

    public abstract void convert(V holder, T item, int position);

    @Override
    public void bindView(V holder, T item, int position) {
        // Subclasses override convert. Overriding bindView would bypass it.
        convert(holder, item, position);
    }
}
