/*
 * Binds a layout whose root is a DorriLiaGlueckstaschenCardView and that contains a TextView found
 * by the label id. The inflate overloads create the root unattached, attach it when asked, and
 * pass it to bind, which resolves the label and casts the root.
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
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenCardView;

public final class DorriLiaGlueckstaschenBinding implements ViewBinding {
    public final DorriLiaGlueckstaschenCardView root;

    public final TextView label;

    public DorriLiaGlueckstaschenBinding(final DorriLiaGlueckstaschenCardView root,
            final TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DorriLiaGlueckstaschenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there are no container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorriLiaGlueckstaschenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the card view and not the parent.
        View root = inflater.inflate(R.layout.dorri_lia_glueckstaschen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorriLiaGlueckstaschenBinding bind(@NonNull View rootView) {
        int id;
        // The label is the only required child, so a failure always names the label id.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a DorriLiaGlueckstaschenCardView.
            return new DorriLiaGlueckstaschenBinding((DorriLiaGlueckstaschenCardView) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
