package de.ralmetra.app.android.promotion.appclusive;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import de.ralmetra.app.android.R;

/**
 * Image load callback. On error the fallback drawable is centred uncropped; a loaded image is
 * cropped to fill the view.
 */
class AppclusiveView$1
implements Callback {
    final AppclusiveView view;

    AppclusiveView$1(AppclusiveView appclusiveView) {
        this.view = appclusiveView;
    }

    @Override
    public void onError(Exception exception) {
        this.view.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.view.imageView.setImageResource(R.drawable.fallback_appklusiv_product);
    }

    @Override
    public void onSuccess() {
        this.view.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
