package app.drarator.adapter;

import e.i.a.a.a.e.b_2;

/**
 * Routes the base adapter's type lookup to the owning adapter's resolveItemType.
 */
public class ItemTypeResolver extends b_2 {

    public final ProviderMultiAdapter adapter;

    public ItemTypeResolver(ProviderMultiAdapter adapter) {
        super();
        this.adapter=adapter;
    }

    @Override
    public int a(Object o) {
        return adapter.resolveItemType(o);
    }
}
