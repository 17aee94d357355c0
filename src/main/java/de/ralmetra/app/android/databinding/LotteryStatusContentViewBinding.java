package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView;

/**
 * Only the root, app bar, title and toolbar are stored. The other eight constructor arguments are
 * not reachable through this binding.
 */
public final class LotteryStatusContentViewBinding implements ViewBinding {
    public final LotteryStatusContentView root;

    public final AppBarLayout appBar;

    public final TextView title;

    public final MaterialToolbar toolbar;

    public LotteryStatusContentViewBinding(final LotteryStatusContentView rootView,
        final AppBarLayout appBarLayout, final TextView firstTextView, final ImageView firstImageView,
        final ImageView secondImageView, final SwipeRefreshLayout swipeRefreshLayout,
        final RecyclerView recyclerView, final TextView secondTextView, final TextView thirdTextView,
        final TextView titleView, final MaterialToolbar materialToolbar, final TextView fourthTextView) {
        root = rootView;
        appBar = appBarLayout;
        title = titleView;
        toolbar = materialToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
