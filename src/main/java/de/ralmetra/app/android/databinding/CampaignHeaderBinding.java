/*
 * Binds the campaign header sub-layout: a ConstraintLayout with a button, description, title and
 * price texts, a finished label, icon, badge and fallback images, and a circular progress
 * indicator. It has no inflate method and is built only through bind on a view that already
 * exists. The campaign view-holder bindings use it that way for their included header. getRoot
 * returns the ConstraintLayout the binding was created from.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.ralmetra.app.android.R;

public final class CampaignHeaderBinding implements ViewBinding {

    /**
     * Set by bind to the passed root cast to ConstraintLayout; a root of any other type makes bind
     * throw ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final Button button;

    public final TextView descriptionView;

    public final ImageView fallbackImage;

    public final TextView finishedLabel;

    public final ImageView iconView;

    public final CircularProgressIndicator progressIndicator;

    public final TextView priceView;

    public final TextView titleView;

    public final ImageView badgeView;

    /**
     * badgeView is the seventh parameter, right after iconView, although its field is declared
     * last. Swapping two ImageView arguments here would still compile but would bind the wrong
     * images.
     */
    public CampaignHeaderBinding(ConstraintLayout rootView, Button button, TextView descriptionView, ImageView fallbackImage, TextView finishedLabel, ImageView iconView, ImageView badgeView, CircularProgressIndicator progressIndicator, TextView priceView, TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.descriptionView = descriptionView;
        this.fallbackImage = fallbackImage;
        this.finishedLabel = finishedLabel;
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
        this.priceView = priceView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

    /**
     * All nine children are required, checked in the order button, desc, fallback_image,
     * finished_label, icon, badge, progress, price, title. The first absent one aborts binding.
     */
    public static CampaignHeaderBinding bind(View rootView) {
        // Holds the ID of the current lookup; when a nested check fails, control falls to the
        // final throw with the last ID assigned, which is the view that is missing.
        int id;
        id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.desc;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
            if (descriptionView != null) {
                id = R.id.fallback_image;
                ImageView fallbackImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fallback_image);
                // These two checks throw at once instead of falling through, but they build the
                // same message from the same id as the final throw.
                if (fallbackImage == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                }
                id = R.id.finished_label;
                TextView finishedLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.finished_label);
                if (finishedLabel == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                }
                id = R.id.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (iconView != null) {
                    id = R.id.badge;
                    ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badge);
                    if (badgeView != null) {
                        id = R.id.progress;
                        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress);
                        if (progressIndicator != null) {
                            id = R.id.price;
                            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
                            if (priceView != null) {
                                id = R.id.title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                if (titleView != null) {
                                    return new CampaignHeaderBinding((ConstraintLayout) rootView, button, descriptionView, fallbackImage, finishedLabel, iconView, badgeView, progressIndicator, priceView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested null check fails; id still names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
