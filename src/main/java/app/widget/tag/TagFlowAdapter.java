/*
 * An abstract adapter that a flow layout reads from. getCount and getItem index the list given at
 * construction, and subclasses build each item's view in getView.
 */
package app.widget.tag;

import android.view.View;

import com.web.ibook.widget.flowLayout.FlowLayout;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per item.
 */
public abstract class TagFlowAdapter<T> {
    private final List<T> datas;

    public TagFlowAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as zero items, so no views are asked for.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
