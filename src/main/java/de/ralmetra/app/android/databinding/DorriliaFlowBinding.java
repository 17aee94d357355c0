/*
 * Binds a multi-step flow layout rooted in a ConstraintLayout. Its only factory is bind, which
 * works on a view inflated elsewhere. bind checks eleven ids in a fixed order: six are only
 * required to exist, and five are kept as fields (four dividers and a title text). The constructor
 * then looks up coupon_count on its own, so that view is not part of bind's required set.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaFlowBinding implements ViewBinding {

  @NonNull
  public final TextView couponCount;
    public final ConstraintLayout root;

    public final View firstDivider;

    public final View secondDivider;

    public final TextView titleText;

    public final View thirdDivider;

    public final View footerDivider;

    /**
     * The constructor searches root's descendants for coupon_count, and bind never checks that
     * view before construction.
     */
    public DorriliaFlowBinding(final ConstraintLayout root, final View firstDivider,
            final View secondDivider, final TextView titleText, final View thirdDivider,
            final View footerDivider) {
    // Direct construction with any ConstraintLayout also performs this lookup.
    this.couponCount = ViewBindings.findChildViewById(root, R.id.coupon_count);
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.titleText = titleText;
        this.thirdDivider = thirdDivider;
        this.footerDivider = footerDivider;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DorriliaFlowBinding bind(final View rootView) {
        final View firstDivider;
        final View secondDivider;
        final TextView titleText;
        final View thirdDivider;
        final View footerDivider;
        int id;
        // The checks stop at the first miss. For example, with step_1 to step_4, the first two
        // dividers, the title and sale_price_wrapper all present but step_5 absent, the message
        // names dorrilia_flow_step_5 even if divider_3 is missing too.
        missingId: {
            // Required views without a field are only checked for presence
            id = R.id.dorrilia_flow_step_1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_step_2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_step_3;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_step_4;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_divider_1;
            firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_divider_2;
            secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_title_text;
            // findChildViewById is generic, so the result is assigned to TextView without a cast.
            // A view of another type with this id fails with ClassCastException at this point.
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The sale price wrapper sits between the title and step 5 in the check order, so it
            // must exist for dividers 3 and 4 to be resolved at all.
            id = R.id.sale_price_wrapper;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_step_5;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_divider_3;
            thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }
            id = R.id.dorrilia_flow_divider_4;
            footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout, and the dividers are passed in lookup
            // order to match the constructor.
            return new DorriliaFlowBinding((ConstraintLayout) rootView, firstDivider, secondDivider,
                    titleText, thirdDivider, footerDivider);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        // The message uses the resource name of whichever id was last assigned before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
