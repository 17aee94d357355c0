/*
 * Finds ScanProblemActivity's coupon list, missing-coupons container and account id text by id in
 * a given root view and stores them in the activity's fields; unbind sets those fields back to
 * null.
 */
package de.ralmetra.app.android.wallet;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class ScanProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null on unbind, so a second unbind fails the check and throws.
     */
    private ScanProblemActivity target;

    public ScanProblemActivity_ViewBinding(final ScanProblemActivity target, final View source) {
        super(target, source);
        this.target = target;

        // The quoted string names the field in the error ButterKnife raises when a required view
        // is missing or has another type.
        target.couponsList = Utils.findRequiredViewAsType(source, R.id.missing_coupons_list, "field 'couponsList'", RecyclerView.class);
        target.missingCouponsView = Utils.findRequiredViewAsType(source, R.id.missing_coupons_view, "field 'missingCouponsView'", LinearLayout.class);
        target.textViewAccountID = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'textViewAccountID'", TextView.class);
    }

    @Override
    public final void unbind() {
        final ScanProblemActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so that a repeated call is stopped at the check above.
        this.target = null;

        target.couponsList = null;
        target.missingCouponsView = null;
        target.textViewAccountID = null;

        // The superclass releases its own bindings last.
        super.unbind();
    }
}
