/*
 * Narrows Glide's RequestBuilder so that builder and option calls return GlideRequest instead of
 * the raw base types. Overrides delegate to the superclass and cast the result, except e_4, which
 * goes through this class's own clone. GlideRequests.e creates instances through the
 * package-private constructor. GlideRequests.o, p and q call q0, t0 and u0 on the builder that k()
 * returns. TranscodeType appears only in the declared type of clone's result, because the
 * superclass is used raw.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The request builder for the generated API.
 *
 * @param <TranscodeType> The type of resource that will be decoded
 *                        (for example, {@link android.graphics.drawable.Drawable} or
 *                        {@link android.graphics.Bitmap}).
 */
public class GlideRequest<TranscodeType> extends RequestBuilder {
    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions R(boolean flag) {
        // If the superclass returns an object that is not a GlideRequest, the cast throws
        // ClassCastException; the same holds for each cast below.
        return (GlideRequest) super.R(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions S() {
        return (GlideRequest) super.S();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions T() {
        return (GlideRequest) super.T();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions U() {
        return (GlideRequest) super.U();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions W(int width, int height) {
        return (GlideRequest) super.W(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions X(@Nullable Drawable drawable) {
        return (GlideRequest) super.X(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions Y(@NonNull Priority priority) {
        return (GlideRequest) super.Y(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions a0(@NonNull Option option, @NonNull Object y) {
        return (GlideRequest) super.a0(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions b(@NonNull BaseRequestOptions o) {
        // Unlike the other option overrides, b forwards to the superclass's i0_2 rather than its
        // own b, so options applied through b and through i0_2 take the same path.
        return (GlideRequest) super.i0_2(o);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions b0(@NonNull Key key) {
        return (GlideRequest) super.b0(key);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions c0(boolean flag) {
        return (GlideRequest) super.c0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions d0(@NonNull Transformation transformation) {
        return (GlideRequest) super.d0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions f(@NonNull Class decodeClass) {
        return (GlideRequest) super.f(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions g0(boolean flag) {
        return (GlideRequest) super.g0(flag);
    }

    /**
     * h0 and p0 both accept a RequestListener and differ only in which superclass method they
     * reach; neither adds logic here.
     */
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder h0(@Nullable RequestListener listener) {
        return (GlideRequest) super.h0(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions i(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest) super.i(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder i0_2(@NonNull BaseRequestOptions o) {
        return (GlideRequest) super.i0_2(o);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions j(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.j(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder p0(@Nullable RequestListener listener) {
        return (GlideRequest) super.p0(listener);
    }

    /**
     * q0, t0 and u0 receive the Uri, String and byte array that GlideRequests.o, p and q pass
     * after calling k(); s0 takes any other model object.
     */
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder q0(@Nullable Uri uri) {
        return (GlideRequest) super.q0(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder s0(@Nullable Object model) {
        return (GlideRequest) super.s0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder t0(@Nullable String string) {
        return (GlideRequest) super.t0(string);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder u0(@Nullable byte[] model) {
        return (GlideRequest) super.u0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder y0(@Nullable RequestBuilder errorRequest) {
        return (GlideRequest) super.y0(errorRequest);
    }

    /**
     * GlideRequests.e calls this with itself as the request manager and the requested resource
     * class; package-private access keeps creation within this package.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    public BaseRequestOptions e_4() {
        // Returns this class's clone, so e_4 and clone produce the same GlideRequest type.
        return clone();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The superclass is used raw, so narrowing to GlideRequest<TranscodeType> is an unchecked
        // cast that relies on the runtime object being a GlideRequest.
        return (GlideRequest) super.clone();
    }
}
