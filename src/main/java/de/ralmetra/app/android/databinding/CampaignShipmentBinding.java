/*
 * Binds the shipment sub-layout: a ConstraintLayout holding primary and secondary buttons, an
 * image, an info text and a ConstraintLayout Group. It is created only through bind on a view that
 * is already inflated; the campaign card bindings call it for their shipment include.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class CampaignShipmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView imageView;

    public final TextView textView;

    public final Button secondaryButton;

    public final Group group;

    /**
     * group comes before secondaryButton here, while the field declarations put secondaryButton
     * first.
     */
    public CampaignShipmentBinding(ConstraintLayout rootView, Button actionButton, ImageView imageView, TextView textView, Group group, Button secondaryButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.textView = textView;
        this.group = group;
        this.secondaryButton = secondaryButton;
    }

    public static CampaignShipmentBinding bind(View rootView) {
        // Tracks the ID under test, so the shared throw below can name the first of action, image,
        // info, info_group and secondary that is absent.
        int id;
        id = R.id.action;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action);
        if (actionButton != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (imageView != null) {
                id = R.id.info;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.info);
                if (textView != null) {
                    id = R.id.info_group;
                    // A Group is itself a view with an ID inside the ConstraintLayout, so it is
                    // found the same way as the visible children.
                    Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.info_group);
                    if (group != null) {
                        id = R.id.secondary;
                        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.secondary);
                        if (secondaryButton != null) {
                            return new CampaignShipmentBinding((ConstraintLayout) rootView, actionButton, imageView, textView, group, secondaryButton);
                        }
                    }
                }
            }
        }
        // Reached whenever a nested check fails; each successful step has overwritten id, so it
        // names the failing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
