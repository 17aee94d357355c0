/*
 * Adapts one target object to two callback interfaces, a zoom callback and an RxJava Consumer. The
 * caller's interface decides which method runs, and for Consumer the kind field decides how target
 * is cast. The target must match the path taken, or the cast throws ClassCastException.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda;

import io.reactivex.functions.Consumer;

public final class CallbackAdapter implements ZoomImageView.ZoomedCallback, Consumer<Object> {

    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Whatever kind is, target must be an ImageViewHolder here. suppressLayout(true) stops the
     * RecyclerView's layout passes while zoomed, and false resumes them.
     */
    @Override
    public void onZoomChanged(boolean isZoomed) {
        ((ImageGalleryAdapter.ImageViewHolder) target)
            .adapter.recyclerView.suppressLayout(isZoomed);
    }

    @Override
    public void accept(Object o) {
        // kind 1 calls a ProductGroupDialogHandler. Any other value calls a DorriLiaLambda.
        switch (kind) {
            default:
                ((DorriLiaLambda) target).invoke(o);
                break;
            case 1:
                ((ProductGroupDialogHandler) target).invoke(o);
                break;
        }
    }
}
