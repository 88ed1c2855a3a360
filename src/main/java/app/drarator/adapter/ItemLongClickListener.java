/*
 * Routes a row's long click to the bound provider with the holder, item and position captured at
 * bind time. bindClickListeners installs it only when the adapter has no long-click listener of
 * its own.
 */
package app.drarator.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ProviderMultiAdapter adapter;
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;
    public final BaseItemProvider provider;

    public ItemLongClickListener(ProviderMultiAdapter adapter, BaseItemProvider provider, BaseViewHolder holder, Object item, int position) {
        this.adapter = adapter;
        this.provider=provider;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return provider.onItemLongClick(holder,item,position);
    }
}
