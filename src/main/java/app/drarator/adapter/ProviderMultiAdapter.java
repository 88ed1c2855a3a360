/*
 * Base adapter that hands each view type to a registered BaseItemProvider. setupProviders must run
 * before binding: it builds the registry, installs ItemTypeResolver, lets the subclass register
 * providers, then gives each provider the data list and registers its layout for its type. At bind
 * time, convert looks up the provider by view type, sets its context and binds the item. Unless
 * both adapter-level listeners are set, it then wires clicks back to the provider.
 */
package app.drarator.adapter;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class ProviderMultiAdapter<T , V extends BaseViewHolder> extends BaseQuickAdapter<T,V> {

    public ProviderRegistry registry;
    public SparseArray<BaseItemProvider> providers;

    public ProviderMultiAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public void convert(V holder, T item) {
        int type = holder.getItemViewType();
        // Every type that resolveItemType can return needs a registered provider, because the
        // lookup result is used without a check.
        BaseItemProvider itemProvider = providers.get(type);
        itemProvider.context = holder.itemView.getContext();
        // Subtracts the header row so positions count from the first data row rather than the first adapter
        // row.
        int position =  holder.getLayoutPosition() - getHeaderLayoutCount();
        itemProvider.bindView(holder,item,position);
        bindClickListeners(holder,item,position,itemProvider);
    }

    public abstract int resolveItemType(T item);


    public abstract void registerProviders();

    public void setupProviders() {
        registry = new ProviderRegistry();
        setMultiTypeDelegate(new ItemTypeResolver(this));
        // Runs after the registry exists, so the subclass can register into it, and before the
        // providers are copied out.
        registerProviders();
        providers = registry.getProviders();

        for(int i = 0;i<providers.size();i++) {
            int type = providers.keyAt(i);
            BaseItemProvider itemProvider = providers.get(type);
            // Each provider shares the adapter's own list reference, not a copy.
            itemProvider.data = mData;
            getMultiTypeDelegate().registerItemType(type, itemProvider.getLayoutId());
        }
    }

    public final void bindClickListeners(
            V holder,
            T item,
            int position,
            BaseItemProvider itemProvider
    ) {
        BaseQuickAdapter.OnItemClickListener clickListener = getOnItemClickListener();
        BaseQuickAdapter.OnItemLongClickListener longClickListener = getOnItemLongClickListener();
        // Adapter-level listeners take precedence: when both are set, providers get no click
        // handling at all.
        if(clickListener != null && longClickListener != null)
            return;

        View itemView = holder.itemView;

        if(clickListener == null)
            itemView.setOnClickListener(new ItemClickListener(this,itemProvider,holder,item,position));

        if(longClickListener == null)
            itemView.setOnLongClickListener(new ItemLongClickListener(this,itemProvider,holder,item,position));
    }
}
