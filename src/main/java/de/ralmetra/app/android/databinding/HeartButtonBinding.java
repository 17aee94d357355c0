/*
 * Binds the heart button layout: bind finds the button, icon and loading decorator under a
 * FrameLayout root and fails with a NullPointerException naming the first absent ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.LoadingButtonDecoratorLayout;

public final class HeartButtonBinding implements ViewBinding {
    public final FrameLayout root;

    public final Button button;

    public final ImageView icon;

    public final LoadingButtonDecoratorLayout loadingLayout;

    public HeartButtonBinding(final FrameLayout rootLayout, final Button heartButton,
        final ImageView iconView, final LoadingButtonDecoratorLayout decoratorLayout) {
        root = rootLayout;
        button = heartButton;
        icon = iconView;
        loadingLayout = decoratorLayout;
    }

    /**
     * i is updated before each lookup, so either throw below names the view that failed.
     */
    public static HeartButtonBinding bind(final View view) {
        int i = R.id.heart_button_button;
        Button heartButton = (Button) ViewBindings.findChildViewById(view, R.id.heart_button_button);
        if (heartButton != null) {
            i = R.id.heart_button_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.heart_button_icon);
            if (iconView != null) {
                i = R.id.heart_button_loading_layout;
                LoadingButtonDecoratorLayout decoratorLayout =
                    (LoadingButtonDecoratorLayout) ViewBindings.findChildViewById(view, R.id.heart_button_loading_layout);
                if (decoratorLayout != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a FrameLayout fails with ClassCastException here.
                    return new HeartButtonBinding((FrameLayout) view, heartButton, iconView, decoratorLayout);
                }
            }
            // Reached when the button exists but the icon or loading layout does not; i then holds
            // whichever of those two IDs failed.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Reached only when the button itself is missing, so i still holds heart_button_button.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
