/*
 * Reports the result of a Glide image load for a layer view holder. On failure it posts a
 * LayerLoadFailRunnable to the main looper. On success it calls the holder's image-ready callback
 * directly. Both paths return false, so Glide continues its normal handling.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.callbacks.LayerLoadFailRunnable;

public final class ImageLayerLoadListener implements RequestListener<Drawable> {
    public final LayerViewHolder owner;

    public ImageLayerLoadListener(LayerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Posting to the main looper runs the failure handling on the main thread after the
        // current message. The value 1 is passed to the runnable as-is.
        new Handler(Looper.getMainLooper()).post(new LayerLoadFailRunnable(owner, 1));
        return false;
    }

    @Override
    public final boolean onResourceReady(
        Drawable resource,
        Object model,
        Target<Drawable> target,
        DataSource dataSource,
        boolean isFirstResource
    ) {
        // Unlike the failure path, this invokes the callback synchronously on the thread Glide
        // reports on.
        owner.getOnImageReady$peltedor_release().invoke();
        return false;
    }
}
