/*
 * Connects a ZoomActivity to its layout. It stores the gallery view in the activity's field and
 * routes clicks on the close view to onCloseClick. It keeps the close view so that unbind can
 * remove the click listener as well as clearing the gallery field. unbind may run only once.
 */
package de.ralmetra.app.android.promotion.zoom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.wallet.Gallery;

public final class ZoomActivity_ViewBinding implements Unbinder {

    private ZoomActivity target;
    /**
     * Kept only so that unbind can detach the listener; the activity itself never receives this
     * view.
     */
    private View closeButton;

    @UiThread
    public ZoomActivity_ViewBinding(ZoomActivity activity, View source) {
        target = activity;

        activity.gallery = Utils.castView(Utils.findRequiredView(source, R.id.image_gallery, "field 'gallery'"), R.id.image_gallery, "field 'gallery'", Gallery.class);
        View view;
        // The description names the method being wired, so a missing close view fails with a
        // message that points to onCloseClick.
        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        closeButton = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not call
        // onCloseClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                activity.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.gallery = null;

            // Removing the listener drops the anonymous class and with it the captured activity,
            // so the view no longer keeps the activity alive.
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
    }
}
