/*
 * Lists a view tree breadth-first, using the growing list itself as the queue: the index loop
 * reaches children appended after it started, so every level is visited without recursion.
 */
package ads.support.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
    /** The view and all views under it, level by level. */
    public static List<View> flattenViewTree(View root) {
        List<View> views = new ArrayList<>();
        if (root != null) {
            views.add(root);
            for (int i = 0; i < views.size(); i++) {
                if (views.get(i) instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) views.get(i);
                    for (int j = 0; j < group.getChildCount(); j++) {
                        views.add(group.getChildAt(j));
                    }
                }
            }
        }
        return views;
    }
}
