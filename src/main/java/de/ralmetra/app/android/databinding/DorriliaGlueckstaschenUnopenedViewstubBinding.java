/*
 * Binds the unopened sub-layout, a ConstraintLayout that holds four required parts and a label.
 * bind is the only factory and is called from the coupon view holder binding on its nested view.
 * The constructor separately looks up the count text, so count is not among bind's required views.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaGlueckstaschenUnopenedViewstubBinding implements ViewBinding {

  @NonNull
  public final TextView count;
    public final ConstraintLayout root;

    public final TextView label;

    public DorriliaGlueckstaschenUnopenedViewstubBinding(final ConstraintLayout root,
            final TextView label) {
    // The count view is searched only here, so it is not checked by bind.
    this.count = ViewBindings.findChildViewById(root, R.id.count);
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DorriliaGlueckstaschenUnopenedViewstubBinding bind(final View rootView) {
        final TextView label;
        int id;
        // The checks run part_1 to part_4 and then the label, stopping at the first absent one.
        // For example, if part_3 is missing the message names dorrilia_glueckstaschen_part_3, and
        // part_4 and the label are never looked up.
        missingId: {
            // Required views without a field are only checked for presence
            id = R.id.dorrilia_glueckstaschen_part_1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_glueckstaschen_part_2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_glueckstaschen_part_3;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_glueckstaschen_part_4;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dorrilia_glueckstaschen_label;
            label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DorriliaGlueckstaschenUnopenedViewstubBinding((ConstraintLayout) rootView,
                    label);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
