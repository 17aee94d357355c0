/*
 * Shows a full-screen placeholder with a toolbar on lottery screens. After inflation, ButterKnife
 * binds the toolbar and the placeholder group, and a PlaceholderViewController is created around
 * the group. setupToolbar installs the toolbar as the activity's action bar with a close icon and
 * title, and showPlaceholder renders and shows a given configuration.
 */
package de.ralmetra.app.android.lottery;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ToolbarUtils;
import de.ralmetra.app.android.util.ViewUtils;

public class LotteryPlaceholderView extends LinearLayout {

    @BindView(R.id.placeholder_view)
    ViewGroup placeholderView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until onFinishInflate runs, so showPlaceholder must not be called before inflation
     * finishes.
     */
    private PlaceholderViewController placeholderViewController;

    public LotteryPlaceholderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupToolbar(AppCompatActivity activity, @StringRes int title) {
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ToolbarUtils.getCloseIcon(activity, true));
        ToolbarUtils.setTitleFromResource(toolbar, title);

        toolbar.requestApplyInsets();
        ViewUtils.applyInsetsOnPreDraw(toolbar);
    }

    public void showPlaceholder(PlaceholderViewController.Config config) {
        placeholderViewController.render(config);
        placeholderViewController.show();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding follows super.onFinishInflate so that the child views exist; the controller is
        // then built from the bound group.
        ButterKnife.bind(this, this);
        placeholderViewController = new PlaceholderViewController(placeholderView);
    }
}
