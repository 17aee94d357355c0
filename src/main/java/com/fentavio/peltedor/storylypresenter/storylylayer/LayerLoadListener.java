/*
 * Signals a layer component once its Glide drawable request finishes, whether it succeeded or
 * failed. Both outcomes call the same onLayerLoad callback with no arguments.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LayerLoadListener implements RequestListener<Drawable> {
    public final LayerComponent owner;

    public LayerLoadListener(LayerComponent owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure still counts as loaded, so the owner proceeds even without an image. The
        // exception is not passed on.
        owner.getOnLayerLoad().invoke();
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
        // The drawable itself is not forwarded; the callback only learns that loading has
        // finished.
        owner.getOnLayerLoad().invoke();
        return false;
    }
}
