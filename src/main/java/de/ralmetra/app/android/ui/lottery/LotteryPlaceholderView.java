/*
 * A LinearLayout that, once inflated, finds its placeholder and landscape toolbar children, wraps
 * them, and later lets callers hook up the toolbar's navigation button.
 */
package de.ralmetra.app.android.ui.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.PlaceholderViewBinding;
import de.ralmetra.app.android.databinding.ToolbarBinding;
import de.ralmetra.app.android.ui.shared.PlaceholderViewController;
import de.ralmetra.app.android.ui.shared.ViewUtils;

public class LotteryPlaceholderView extends LinearLayout {
    /**
     * Null until onFinishInflate has run.
     */
    public PlaceholderViewController controller;
    /**
     * Null until onFinishInflate has run, so setNavigationListener called earlier throws a
     * NullPointerException.
     */
    public MaterialToolbar toolbar;

    public LotteryPlaceholderView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setNavigationListener(View.OnClickListener onClickListener) {
        this.toolbar.setNavigationOnClickListener(onClickListener);
        // The title is cleared so only the navigation button shows.
        this.toolbar.setTitle("");
        // Asks for window insets to be dispatched again so the toolbar applies them with its new
        // setup.
        ViewCompat.requestApplyInsets(this.toolbar);
        ViewUtils.runWhenLaidOut(this.toolbar);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // findChildViewById searches all descendants, not just direct children, so nested layouts
        // still match.
        View placeholderView = ViewBindings.findChildViewById(this, R.id.placeholder);
        if (placeholderView != null) {
            PlaceholderViewBinding bind = PlaceholderViewBinding.bind(placeholderView);
            View toolbarView = ViewBindings.findChildViewById(this, R.id.toolbar_landscape);
            if (toolbarView != null) {
                ToolbarBinding bind2 = ToolbarBinding.bind(toolbarView);
                // The controller wraps the placeholder's root layout; its second argument is
                // passed as null.
                this.controller = new PlaceholderViewController(bind.rootLayout, null);
                this.toolbar = bind2.toolbar;
                return;
            }
            // A missing toolbar fails inflation at once, with the resource name in the message,
            // rather than later in setNavigationListener.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.toolbar_landscape)));
        }
        // A missing placeholder is checked first, so it is reported even when the toolbar is also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.placeholder)));
    }
}
