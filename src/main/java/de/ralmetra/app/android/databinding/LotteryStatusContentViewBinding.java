/*
 * Binds the lottery status content layout, whose root is a LotteryStatusContentView. inflate
 * builds the layout and passes the root to bind, which checks eleven child IDs in a fixed order
 * and throws a NullPointerException naming the first missing one. Only when all eleven exist does
 * bind call the constructor, which keeps the root, app bar, title and toolbar as fields. The other
 * lookups therefore act purely as presence checks.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView;

public final class LotteryStatusContentViewBinding implements ViewBinding {
    /**
     * The LotteryStatusContentView passed to the constructor, returned by getRoot.
     */
    public final LotteryStatusContentView root;

    /**
     * The AppBarLayout that bind found under app_bar.
     */
    public final AppBarLayout appBar;

    public final TextView title;

    /**
     * The MaterialToolbar that bind found under toolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * Receives twelve views from bind and assigns four of them to fields.
     */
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

    @NonNull
    public static LotteryStatusContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryStatusContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only provides layout params.
        View root = inflater.inflate(R.layout.lottery_status_content_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryStatusContentViewBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the missing ID.
        int id;
        // Any break leaves the block without reaching the return.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.lottery_status_closed_label;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.dorrilia_glueckstaschen_part_4;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.lottery_list_refresh_container;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.error_viewstub;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.lottery_status_info;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.lottery_status_hint;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // title is checked after the hint text and before the toolbar, so when several views
            // are absent the message names whichever comes first in this order.
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.lottery_status_headline;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's root is a
            // LotteryStatusContentView.
            return new LotteryStatusContentViewBinding((LotteryStatusContentView) rootView, appBarLayout, firstTextView, firstImageView, secondImageView, swipeRefreshLayout, recyclerView, secondTextView, thirdTextView, titleView, materialToolbar, fourthTextView);
        }
        // For example, a layout without a toolbar produces a message ending in :id/toolbar, since
        // all earlier checks passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
