/*
 * Connects a coupon row holder to its row view. The constructor checks and stores the amount,
 * brand logo, brand name, date and title views: four TextViews and one ImageView. unbind clears
 * all five fields and the target, and throws if it runs a second time. Both run on the UI thread.
 */
package de.ralmetra.app.android.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RedeemedCouponAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose five view fields this binding sets and later clears; null after unbind.
     */
    private RedeemedCouponAdapter.ViewHolder target;

    @UiThread
    public RedeemedCouponAdapter$ViewHolder_ViewBinding(RedeemedCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        target.amountSaved = Utils.castView(Utils.findRequiredView(source, R.id.amount_saved, "field 'amountSaved'"), R.id.amount_saved, "field 'amountSaved'", TextView.class);
        // The only non-text view in the row; the adapter switches its visibility according to
        // whether the logo loaded.
        target.brandLogoImageView = Utils.castView(Utils.findRequiredView(source, R.id.brandlogo, "field 'brandLogoImageView'"), R.id.brandlogo, "field 'brandLogoImageView'", ImageView.class);
        target.brandTextView = Utils.castView(Utils.findRequiredView(source, R.id.brandtext, "field 'brandTextView'"), R.id.brandtext, "field 'brandTextView'", TextView.class);
        target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        // The lookup throws IllegalStateException if the row layout lacks this id or the view has
        // another type, so the layout and the holder's fields must stay in step.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemedCouponAdapter.ViewHolder target = this.target;
        // target doubles as the liveness flag; after the first unbind it is null and any further
        // call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.amountSaved = null;
            target.brandLogoImageView = null;
            target.brandTextView = null;
            target.date = null;
            target.title = null;
        }
    }
}
