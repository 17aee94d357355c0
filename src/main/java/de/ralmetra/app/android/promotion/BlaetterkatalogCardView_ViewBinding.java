/*
 * Looks up the card's image, period and title views in the given source view and stores them in
 * the card's fields; unbind later clears them. Each lookup throws if its id is missing or the view
 * has the wrong type, so the card's layout must contain all three.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BlaetterkatalogCardView_ViewBinding implements Unbinder {
    private BlaetterkatalogCardView target;

    /**
     * Fills the target's fields at once; the target is kept only so unbind can null them.
     */
    @UiThread
    public BlaetterkatalogCardView_ViewBinding(BlaetterkatalogCardView target, View source) {
        this.target = target;

        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
        target.periodTextView = Utils.castView(Utils.findRequiredView(source, R.id.period, "field 'periodTextView'"), R.id.period, "field 'periodTextView'", TextView.class);
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlaetterkatalogCardView target = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.periodTextView = null;
        target.titleTextView = null;
    }
}
