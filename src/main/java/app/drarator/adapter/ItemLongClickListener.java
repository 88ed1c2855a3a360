package app.drarator.adapter;

import android.view.View;

import e.i.a.a.a.i_2;

/**
 * Forwards a row long click to the provider that bound the row.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final ProviderMultiAdapter adapter;
    public final i_2 holder;
    public final Object item;
    public final int position;
    public final BaseItemProvider provider;

    public ItemLongClickListener(ProviderMultiAdapter adapter, BaseItemProvider provider, i_2 holder, Object item, int position) {
        this.adapter = adapter;
        this.provider=provider;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The provider's return value decides whether the long click is consumed.
        return provider.onItemLongClick(holder,item,position);
    }
}
