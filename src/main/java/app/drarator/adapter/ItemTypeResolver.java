/*
 * Lets the quick adapter's multi-type delegate ask ProviderMultiAdapter.resolveItemType for each
 * item's view type, which selects both the layout and the provider.
 */
package app.drarator.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public class ItemTypeResolver extends MultiTypeDelegate {

    public final ProviderMultiAdapter adapter;

    public ItemTypeResolver(ProviderMultiAdapter adapter) {
        super();
        this.adapter=adapter;
    }

    @Override
    public int getItemType(Object o) {
        return adapter.resolveItemType(o);
    }
}
