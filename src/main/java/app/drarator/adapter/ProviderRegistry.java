/*
 * Collects item providers keyed by their getItemType value, for
 * ProviderMultiAdapter.setupProviders to read.
 */
package app.drarator.adapter;

import android.util.SparseArray;

public class ProviderRegistry {
    public SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void register(BaseItemProvider provider) {
        if(provider == null)
            throw new NullDataException("ItemProvider can not be null");

        int itemType = provider.getItemType();
        // The first registration of a type wins, and a later provider with the same type is
        // ignored without error.
        if(providers.get(itemType) == null)
            providers.put(itemType, provider);
    }

    public SparseArray<BaseItemProvider> getProviders() {
        return providers;
    }
}
