/*
 * Adapts a Glide drawable request to a single callback. The callback receives the loaded drawable
 * on success and null on failure. Callers therefore check for null rather than handling a separate
 * error path.
 */
package com.fentavio.peltedor.storylypresenter.cart.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableLoadListener implements RequestListener<Drawable> {
    public final Function1<? super Drawable, Unit> callback;

    public DrawableLoadListener(Function1<? super Drawable, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure unconsumed, so Glide still goes on to its normal
        // error handling for the target.
        callback.invoke(null);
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
        // Returning false lets Glide still set the drawable on the target after the callback has
        // run.
        callback.invoke(resource);
        return false;
    }
}
