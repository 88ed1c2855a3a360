package app.read.base.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the book city banner images (URLs) with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object is turned into text with String.valueOf before loading.
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
