/*
 * Pads every gas row on its left, top and right, and leaves the bottom at zero.
 */
package app.core.main.base.feature.gas;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the gas station's rows 8dp apart.
 */
public class GasItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public GasItemDecoration(Context context) {
        // The space is converted from dp to pixels once and truncated. For example, density 1.5
        // gives 12 px and density 3 gives 24 px.
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, 0);
    }
}
