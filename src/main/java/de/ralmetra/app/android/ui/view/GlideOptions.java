/*
 * Narrows Glide's RequestOptions so that option-setting calls made on it come back typed as
 * GlideOptions. Each override forwards to the same-named superclass method and casts the result,
 * except Q, which returns this directly, and clone, which routes through the superclass's e_4.
 * applyOptions lets GlideRequests turn any plain RequestOptions into a GlideOptions before handing
 * it to Glide.
 */
package de.ralmetra.app.android.ui.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} for the generated API.
 */
public final class GlideOptions extends RequestOptions {
    @NonNull
    @Override
    public BaseRequestOptions Q() {
        // The superclass's return value is discarded, so callers always get this instance back,
        // whatever super.Q returns.
        super.Q();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions R(boolean sizeMultiplier) {
        // The cast succeeds only when the superclass returns this object or another GlideOptions;
        // any other result throws ClassCastException here, and the same holds for each casting
        // override below.
        return (GlideOptions) super.R(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions S() {
        return (GlideOptions) super.S();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions T() {
        return (GlideOptions) super.T();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions U() {
        return (GlideOptions) super.U();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions W(int width, int height) {
        return (GlideOptions) super.W(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions X(@Nullable Drawable drawable) {
        return (GlideOptions) super.X(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions Y(@NonNull Priority priority) {
        return (GlideOptions) super.Y(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions a0(@NonNull Option option, @NonNull Object value) {
        return (GlideOptions) super.a0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions b(@NonNull BaseRequestOptions o) {
        return (GlideOptions) super.b(o);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions b0(@NonNull Key signature) {
        return (GlideOptions) super.b0(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions c0(boolean isCacheable) {
        return (GlideOptions) super.c0(isCacheable);
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone and e_4 both end in the superclass's e_4, so the two entry points yield the same
        // result type.
        return (GlideOptions) super.e_4();
    }

    @NonNull
    @Override
    public BaseRequestOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions d0(@NonNull Transformation transformation) {
        return (GlideOptions) super.d0(transformation);
    }

    @CheckResult
    @Override
    public BaseRequestOptions e_4() {
        return (GlideOptions) super.e_4();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions f(@NonNull Class resourceClass) {
        return (GlideOptions) super.f(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions g0(boolean skipMemoryCache) {
        return (GlideOptions) super.g0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions i(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.i(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions j(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.j(strategy);
    }

    /**
     * GlideRequests.r calls this on a freshly made GlideOptions to fold a plain RequestOptions
     * into it. Here other goes to the superclass's b, the same method the b override above
     * reaches.
     */
    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        return (GlideOptions) super.b(other);
    }
}
