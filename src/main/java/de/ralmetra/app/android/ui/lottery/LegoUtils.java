/*
 * Sizes an ImageView's height from a given width, then loads an image into it with Picasso and a
 * placeholder.
 */
package de.ralmetra.app.android.ui.lottery;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.ui.shared.ImageLoader;
import de.ralmetra.app.android.ui.shared.PicassoImageLoaderKt;

public class LegoUtils {

    public static void loadImage(final ImageView imageView, String imageUrl, int width, int resId) {
        // The view must sit inside a LinearLayout; other layout params types make this cast throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The height is a fixed fraction of the width, truncated: a width of 1000 gives 550.
        layoutParams.height = (int) (width * 0.5504587155963303d);
        imageView.setLayoutParams(layoutParams);
        RequestCreator creator = PicassoImageLoaderKt.createPicassoRequest(ImageLoader.Companion.create(width, 0, imageUrl).getUrlProvider());
        creator.placeholder(resId);
        creator.into(imageView, new Callback() {
            @Override
            public void onError(Exception exc) {
                // On failure the placeholder stays, anchored to the start instead of cropped.
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }

            @Override
            public void onSuccess() {
                // A loaded image fills the computed size, cropping whatever overflows.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });
    }
}
