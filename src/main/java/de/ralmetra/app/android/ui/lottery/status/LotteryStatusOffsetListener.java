/*
 * Reacts to app bar scrolling on the status screen. It stores the current offset in the content
 * view's restore state. When the bar is fully collapsed it switches the toolbar to the dark
 * navigation icon and shows the title view; otherwise it uses the light icon and hides the title
 * view.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.LotteryStatusContentViewBinding;

public final class LotteryStatusOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final LotteryStatusContentView contentView;
    public final LotteryStatusContentViewBinding binding;

    public LotteryStatusOffsetListener(LotteryStatusContentView contentView, LotteryStatusContentViewBinding binding) {
        this.contentView = contentView;
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int DEFAULT_POSITION = LotteryStatusContentView.DEFAULT_POSITION;

        // verticalOffset is 0 when the bar is expanded and turns negative while it collapses; with
        // a scroll range of 300, an offset of -300 counts as collapsed.
        int abs = Math.abs(verticalOffset);

        LotteryStatusContentViewBinding bindinghelper = binding;
        AppBarLayout appbar = bindinghelper.appBar;
        // The toolbar title (the binding keeps it as `title`): shown once the bar is collapsed (GUESS).
        View placeholder = bindinghelper.title;
        Toolbar toolbar = bindinghelper.toolbar;

        boolean isShow = abs >= appbar.getTotalScrollRange();

        // The raw, negative offset is stored, not its absolute value.
        contentView.restoreStateData.state = verticalOffset;
        if (isShow) {
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_nav_dark);
            placeholder.setVisibility(View.VISIBLE);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_nav_light);
            placeholder.setVisibility(View.GONE);
        }

    }
}
