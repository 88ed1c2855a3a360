// Stand-in for youth banner 1.x (com.youth.banner): puts one banner image (a URL or other path) into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
