/*
 * View binding for a header layout with a RelativeLayout root. bind requires an icon image, a
 * title text and an action layout, in that order, and stops at the first one missing. The
 * constructor then looks up left, greeting and right views by id without checks, so those fields
 * are null when the layout lacks them. A binding is obtained by passing an already inflated root
 * to bind.
 */
package de.ralmetra.app.android.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldHeaderBinding implements ViewBinding {

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final View rightView;

    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RelativeLayout actionLayout;

    public BabyworldHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
        @NonNull AppCompatTextView titleText, @NonNull RelativeLayout actionLayout) {
    // These three lookups are unchecked, and each is cast on assignment, so a wrong view type
    // throws ClassCastException while a missing id leaves the field null.
    this.leftView = ViewBindings.findChildViewById(rootView, R.id.left_view);
    this.greetingText = ViewBindings.findChildViewById(rootView, R.id.greeting_text);
    this.rightView = ViewBindings.findChildViewById(rootView, R.id.right_view);
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            id = R.id.iconImage;
            ImageView iconImage;
            iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The view with id titleText must be an AppCompatTextView or a subclass of it, or the
            // assignment throws ClassCastException.
            id = R.id.titleText;
            AppCompatTextView titleText;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            RelativeLayout actionLayout;
            actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root happens only after all three required views are
            // found.
            return new BabyworldHeaderBinding((RelativeLayout) rootView, iconImage, titleText,
                    actionLayout);
        }
        // Example: with titleText and actionLayout both absent, the message names titleText, the
        // first miss in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
