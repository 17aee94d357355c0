/*
 * A toolbar view whose two image buttons are configured from outside by Button constant; click
 * listener, enabled look, icon and visibility each reach the bound ImageView through viewFor.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.ralmetra.app.android.R;

/**
 * Toolbar with two icon buttons, addressed through the Button enum. The button fields are bound
 * when inflation finishes, released when the view detaches and bound again when it reattaches.
 */
public class RalmetraToolbar extends CoordinatorLayout {

    @BindView(R.id.left_button)
    ImageView leftButton;

    @BindView(R.id.right_button)
    ImageView rightButton;

    private Unbinder unbinder;


    public RalmetraToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The two-argument inflate attaches the layout to this view, which is where the bound
        // button ids are later found.
        LayoutInflater.from(getContext()).inflate(R.layout.ralmetra_toolbar, this);
    }

    public void setButtonClickListener(Button button, OnClickListener onClickListener) {
        // Android's setOnClickListener makes a view clickable again, so call this before
        // setButtonEnabled(button, false) or the disabled button still takes clicks.
        viewFor(button).setOnClickListener(onClickListener);
    }

    public void setButtonEnabled(Button button, boolean enabled) {
        final View view = viewFor(button);
        view.setClickable(enabled);
        if (enabled) {
            view.setAlpha(1.0f);
        } else {
            // Disabled buttons keep their visibility but are dimmed to 40 percent opacity and stop
            // being clickable.
            view.setAlpha(0.4f);
        }
    }

    public void setButtonIcon(Button button, @DrawableRes int resId) {
        // Clearing the drawable first makes the view load the resource again even when resId is
        // the one already shown.
        viewFor(button).setImageDrawable(null);
        viewFor(button).setImageResource(resId);
    }

    public void setButtonVisibility(Button button, int visibility) {
        viewFor(button).setVisibility(visibility);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onFinishInflate has already bound on the first attach, so binding happens here only
        // after a detach has released the fields.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the Unbinder after use lets the next attach rebind, and a binding cannot be
        // undone twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this, this);
    }

    /**
     * Returns null between detach and reattach, so the public setters then throw
     * NullPointerException; a null button throws at the switch.
     */
    private ImageView viewFor(Button button) {
        switch (button) {
            case RIGHT:
                return rightButton;
            case LEFT:
                return leftButton;
            default:
                throw new AssertionError("Button " + button.toString() + " is not mapped to a view.");
        }
    }

    public enum Button {
        RIGHT, LEFT
    }
}
