/*
 * A toolbar layout with a left and a right icon button, addressed through the Button enum. The
 * constructor inflates the layout into this view. onFinishInflate then looks up the required
 * children and assigns the two icon fields, so every button method depends on that lookup having
 * run first. Each setter maps the enum value to its ImageView through getButtonView and changes
 * only that view.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public class RalmetraToolbar extends CoordinatorLayout {

    public enum Button {
        RIGHT,
        LEFT
    }

    /**
     * Null until onFinishInflate succeeds; the framework calls that method only when this toolbar
     * is itself inflated from XML.
     */
    public ImageView rightIcon;
    public ImageView leftIcon;

    public RalmetraToolbar(final Context context,
                           final AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(getContext()).inflate(R.layout.view_ralmetra_toolbar, this);
    }

    public final ImageView getButtonView(final Button button) {
        switch (button) {
            case LEFT:
                return leftIcon;
            case RIGHT:
                return rightIcon;
        }

        // Reached only by an enum value that has no case above; a null button fails earlier,
        // inside the switch.
        throw new AssertionError("Button " + button.toString() + " is not mapped to a view.");
    }

    public final void setButtonClickListener(final Button button,
                                             final View.OnClickListener listener) {
        getButtonView(button).setOnClickListener(listener);
    }

    public final void setButtonEnabled(final Button button, boolean enabled) {
        final View view = getButtonView(button);
        // A disabled button stops taking clicks and is drawn at 40 percent opacity.
        view.setClickable(enabled);
        if (enabled) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.4f);
        }
    }

    public final void setButtonIcon(final Button button, final int iconRes) {
        getButtonView(button).setImageDrawable(null);
        getButtonView(button).setImageResource(iconRes);
    }

    public final void setButtonVisibility(final Button button, final int visibility) {
        getButtonView(button).setVisibility(visibility);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // every required child must be present, otherwise report the first missing one
        int missingId = R.id.frame_left;
        // missingId moves forward after each check passes, so when a lookup fails it still holds
        // that child's id; with frame_left present but frame_right absent, the message names
        // frame_right.
        if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.frame_left) != null) {
            missingId = R.id.frame_right;
            if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.frame_right) != null) {
                missingId = R.id.toolbar_left_icon;
                final ImageView left = (ImageView) ViewBindings.findChildViewById(this, R.id.toolbar_left_icon);
                if (left != null) {
                    missingId = R.id.toolbar_right_icon;
                    final ImageView right = (ImageView) ViewBindings.findChildViewById(this, R.id.toolbar_right_icon);
                    if (right != null) {
                        // The fields are assigned only after all four children have been found.
                        leftIcon = left;
                        rightIcon = right;
                        return;
                    }
                }
            }
        }
        final String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
