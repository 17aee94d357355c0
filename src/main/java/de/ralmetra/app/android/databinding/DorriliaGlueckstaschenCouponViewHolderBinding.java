/*
 * Binds a coupon view holder whose root is a MaterialCardView with a nested unopened-state
 * sub-layout. The two-argument inflate inflates unattached, finds the unopened_viewstub view and
 * binds it through DorriliaGlueckstaschenUnopenedViewstubBinding.bind, which requires that view to
 * be a ConstraintLayout with its own four parts and label. The three-argument overload attaches
 * only after this whole binding has succeeded.
 */
package de.ralmetra.app.android.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class DorriliaGlueckstaschenCouponViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout content;
    public final MaterialCardView root;

    public final DorriliaGlueckstaschenUnopenedViewstubBinding unopenedViewstub;

    /**
     * The constructor looks up the content id itself, so bind does not require that view before
     * construction.
     */
    public DorriliaGlueckstaschenCouponViewHolderBinding(final MaterialCardView root,
            final DorriliaGlueckstaschenUnopenedViewstubBinding unopenedViewstub) {
    this.content = ViewBindings.findChildViewById(root, R.id.content);
        this.root = root;
        this.unopenedViewstub = unopenedViewstub;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DorriliaGlueckstaschenCouponViewHolderBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dorrilia_glueckstaschen_coupon_view_holder,
                parent, false);
        final View unopenedViewstub;
        // A single required id, so it can be final and the failure message always names
        // unopened_viewstub.
        final int id = R.id.unopened_viewstub;
        missingId: {
            unopenedViewstub = ViewBindings.findChildViewById(rootView, id);
            if (unopenedViewstub == null) {
                break missingId;
            }
            final DorriliaGlueckstaschenUnopenedViewstubBinding unopenedViewstubBinding =
                    DorriliaGlueckstaschenUnopenedViewstubBinding
                    .bind(unopenedViewstub);
            // The cast requires the layout root to be a MaterialCardView.
            return new DorriliaGlueckstaschenCouponViewHolderBinding((MaterialCardView) rootView,
                    unopenedViewstubBinding);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DorriliaGlueckstaschenCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the layouts that attach before looking up children, this overload attaches only a
        // fully bound view, so a failed lookup leaves the parent unchanged.
        DorriliaGlueckstaschenCouponViewHolderBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
