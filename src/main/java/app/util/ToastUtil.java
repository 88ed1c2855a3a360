/*
 * Shows short toasts, from text or a string resource, using the context that
 * AppInitializer.getContext() returns, so callers need no Context of their own.
 */
package app.util;

import android.widget.Toast;

import e.B.b.ui.AppInitializer;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppInitializer.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(AppInitializer.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
