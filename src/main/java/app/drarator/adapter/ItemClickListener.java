/*
 * Routes a row's click to the provider that bound it. It passes the holder, the item and the
 * data-relative position that ProviderMultiAdapter.bindClickListeners captured when it created the
 * listener.
 */
package app.drarator.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemClickListener implements View.OnClickListener {
    public final ProviderMultiAdapter adapter;
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;
    public final BaseItemProvider provider;

    public ItemClickListener(ProviderMultiAdapter adapter, BaseItemProvider provider, BaseViewHolder holder, Object item, int position) {
        this.adapter = adapter;
        this.provider=provider;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the bind-time value and is not re-read from the holder.
        provider.onItemClick(holder,item,position);
    }
}
