/*
 * View binding for a layout whose root is an AnonymousProfileView. bind checks nine child ids in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Only four
 * views are kept: the root, the login and register buttons, and the title text; the other five
 * lookups serve only as presence checks. A binding is obtained by passing an already inflated root
 * to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.profile.AnonymousProfileView;

public final class AnonymousProfileViewBinding implements ViewBinding {

    public final AnonymousProfileView rootView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextView titleText;

    /**
     * Public constructor, so callers can build a binding from views that never went through bind's
     * presence checks.
     */
    public AnonymousProfileViewBinding(@NonNull AnonymousProfileView rootView,
        @NonNull Button loginButton, @NonNull Button registerButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public AnonymousProfileView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnonymousProfileViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            // The first two ids checked are containers that are never stored. Removing either one
            // from the layout still makes bind throw.
            id = R.id.babyworldMemberClubMessageView;
            ConstraintLayout babyworldMemberClubMessageView;
            babyworldMemberClubMessageView = ViewBindings.findChildViewById(rootView, id);
            if (babyworldMemberClubMessageView == null) {
                break missingId;
            }

            id = R.id.bannerImageView;
            ImageView bannerImageView;
            bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton;
            loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // loginIcon, loginText and loginTitle must exist but are not exposed; a layout change
            // that drops any one of them fails here.
            id = R.id.loginIcon;
            TextView loginIcon;
            loginIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginIcon == null) {
                break missingId;
            }

            id = R.id.loginText;
            TextView loginText;
            loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.loginTitle;
            TextView loginTitle;
            loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton;
            registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The view with this id must be a ConstraintLayout or a subclass of it. The generic
            // result is cast on assignment, so a view of another type throws ClassCastException.
            id = R.id.topWaveImageView;
            ConstraintLayout topWaveImageView;
            topWaveImageView = ViewBindings.findChildViewById(rootView, id);
            if (topWaveImageView == null) {
                break missingId;
            }

            // Only the four kept views are passed on. The cast to AnonymousProfileView is the last
            // check and throws ClassCastException for a root of any other type.
            return new AnonymousProfileViewBinding((AnonymousProfileView) rootView, loginButton,
                    registerButton, titleText);
        }
        // Example: with loginButton present and loginIcon absent, id still holds R.id.loginIcon
        // here, so the message names loginIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
