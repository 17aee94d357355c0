/*
 * Binds a points row with a TextView found by the points_text id. The root is typed as plain View,
 * so any layout root type is accepted. The inflate overloads create the row unattached, attach it
 * when asked, and pass it to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaTiersPointsRemaingViewBinding implements ViewBinding {
    public final View root;

    public final TextView pointsText;

    public DorriliaTiersPointsRemaingViewBinding(final View root, final TextView pointsText) {
        this.root = root;
        this.pointsText = pointsText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DorriliaTiersPointsRemaingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorriliaTiersPointsRemaingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dorrilia_tiers_points_remaing_view, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorriliaTiersPointsRemaingViewBinding bind(@NonNull View rootView) {
        int id;
        // points_text is the only required id, so any failure names it.
        missingId: {
            id = R.id.points_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            // Because the root field is a plain View, no root type can make this step fail.
            return new DorriliaTiersPointsRemaingViewBinding((View) rootView, pointsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
