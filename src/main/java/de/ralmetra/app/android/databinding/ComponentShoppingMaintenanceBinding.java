/*
 * Binds a maintenance layout whose root is a ScrollView holding three buttons. The only entry
 * point inflates the layout, optionally attaches it to the parent, and then resolves the buttons
 * in a fixed order, first through third. Any missing button ends the lookup with an exception that
 * names its id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ComponentShoppingMaintenanceBinding implements ViewBinding {
    public final ScrollView root;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public ComponentShoppingMaintenanceBinding(final ScrollView root, final Button firstButton,
            final Button secondButton, final Button thirdButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ComponentShoppingMaintenanceBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps rootView as the ScrollView itself, so the cast and lookups below
        // work on the layout root.
        final View rootView = inflater.inflate(R.layout.component_shopping_maintenance, parent,
                false);
        if (attachToParent) {
            // Attachment precedes the lookups, so a failed lookup still leaves the view in the
            // parent. attachToParent true with a null parent throws NullPointerException here.
            parent.addView(rootView);
        }
        final Button firstButton;
        final Button secondButton;
        final Button thirdButton;
        int id;
        // Each step sets id before searching. For example, with the first two buttons found and
        // the third absent, the message ends in :id/component_shopping_maintenance_third_button
        // and nothing is returned.
        missingId: {
            id = R.id.component_shopping_maintenance_first_button;
            firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.component_shopping_maintenance_second_button;
            secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.component_shopping_maintenance_third_button;
            thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            // The cast requires the root to be a ScrollView and throws ClassCastException
            // otherwise.
            return new ComponentShoppingMaintenanceBinding((ScrollView) rootView, firstButton,
                    secondButton, thirdButton);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
