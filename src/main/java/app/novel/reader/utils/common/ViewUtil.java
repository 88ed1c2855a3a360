package app.novel.reader.utils.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewUtil {
    /** The view drawn into a bitmap of its size, or null before it is laid out. */
    public static Bitmap getDrawingCache(View view) {
        // Bitmap.createBitmap throws for zero width or height, so an unmeasured view yields null.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Four bytes per pixel: 1080x1920 takes about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
