package app.drarator.adapter;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import e.i.a.a.a.f_2;
import e.i.a.a.a.i_2;

import java.util.List;

public abstract class ProviderMultiAdapter<T , V extends i_2> extends f_2<T,V> {

    public ProviderRegistry registry;
    public SparseArray<BaseItemProvider> providers;

    public ProviderMultiAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public void a(V holder, T item) {
        int type = holder.getItemViewType();
        // No null check: every type resolveItemType can return must have a registered provider.
        BaseItemProvider itemProvider = providers.get(type);
        // The context is set on each bind because one provider instance serves every holder of its
        // type.
        itemProvider.context = holder.itemView.getContext();
        // Subtracts f() so positions count from the first data row rather than the first adapter
        // row.
        int position =  holder.getLayoutPosition() - f();
        itemProvider.bindView(holder,item,position);
        bindClickListeners(holder,item,position,itemProvider);
    }

    public abstract int resolveItemType(T item);


    public abstract void registerProviders();

    /**
     * Call once, before data is shown: the resolver must be set and providers registered before
     * any type lookup or layout inflation.
     */
    public void setupProviders() {
        registry = new ProviderRegistry();
        a(new ItemTypeResolver(this));
        registerProviders();
        providers = registry.getProviders();

        for(int i = 0;i<providers.size();i++) {
            int type = providers.keyAt(i);
            BaseItemProvider itemProvider = providers.get(type);
            itemProvider.adapter = A;
            // Each provider's layout is registered under its item type so holders are inflated
            // with the right layout.
            j().b(type, itemProvider.getLayoutId());
        }
    }

    public final void bindClickListeners(
            V holder,
            T item,
            int position,
            BaseItemProvider itemProvider
    ) {
        // When the adapter already has both listeners set, they take precedence and no per-row
        // listeners are attached.
        f_2.c_2 clickListener = m();
        f_2.d_2 longClickListener = n();
        if(clickListener != null && longClickListener != null)
            return;

        View itemView = holder.itemView;

        if(clickListener == null)
            itemView.setOnClickListener(new ItemClickListener(this,itemProvider,holder,item,position));

        if(longClickListener == null)
            itemView.setOnLongClickListener(new ItemLongClickListener(this,itemProvider,holder,item,position));
    }
}
