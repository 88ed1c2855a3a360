// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): binds the rows of one view type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * This has no onClick or onLongClick, unlike the library's provider.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
