/*
 * Connects an AppclusiveView to its inflated children. The constructor finds five views by id,
 * casts them to an ImageView and four TextViews, and stores them in the card's fields. unbind()
 * nulls those fields and the target, and a second call throws. Both run on the UI thread.
 */
package de.ralmetra.app.android.promotion.appclusive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AppclusiveView_ViewBinding implements Unbinder {

    private AppclusiveView target;

    /**
     * source is the view tree to search; for the card it is the tree inflated in its own
     * constructor.
     */
    @UiThread
    public AppclusiveView_ViewBinding(AppclusiveView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view's class does
        // not match, so layout and field types must stay in step.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_image, "field 'imageView'"), R.id.appclusive_image, "field 'imageView'", ImageView.class);
        target.legalNote = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_legal_note, "field 'legalNote'"), R.id.appclusive_legal_note, "field 'legalNote'", TextView.class);
        target.rebateText = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_rebate_text, "field 'rebateText'"), R.id.appclusive_rebate_text, "field 'rebateText'", TextView.class);
        target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_subtitle, "field 'subtitle'"), R.id.appclusive_subtitle, "field 'subtitle'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_title, "field 'title'"), R.id.appclusive_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppclusiveView target = this.target;
        // target doubles as the "still bound" flag; once nulled, any later unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so this binding stops referring to the card even while
            // the fields are being nulled.
            this.target = null;

            target.imageView = null;
            target.legalNote = null;
            target.rebateText = null;
            target.subtitle = null;
            target.title = null;
        }
    }
}
