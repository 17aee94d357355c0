/*
 * Screen body for the lottery status: an app bar with header, toolbar and texts over a
 * swipe-to-refresh RecyclerView. Injected collaborators come from Hilt_LotteryStatusContentView's
 * constructor. When the view is attached to a window, it looks up every required child, stores
 * them in fields, sets up the list and refresh gesture, and registers an app bar offset listener
 * with a binding of those children. Refresh gestures go to the RefreshListener set from outside.
 * Scroll state can be read back through getRestoreStateData.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.databinding.LotteryStatusContentViewBinding;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModelMapper;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

import javax.inject.Inject;

@AndroidEntryPoint
public class LotteryStatusContentView extends Hilt_LotteryStatusContentView {
    public static final int DEFAULT_POSITION = 0;
    /**
     * A single instance reused for every getRestoreStateData call, so callers receive the same
     * object each time.
     */
    public final RestoreStateData restoreStateData = new RestoreStateData();
    public TextView titleView;
    public RefreshListener refreshListener;
    public RecyclerView recyclerView;
    public LotteryStatusAdapter adapter;
    public AppBarLayout appBarLayout;
    public ImageView headerImage;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public MaterialToolbar toolbar;
    @Inject
    public Picasso picasso;
    @Inject
    public LotteryStatusItemDisplayModelMapper displayModelMapper;
    @Inject
    public CouponManager couponManager;
    public ImageView footerImage;
    public TextView toolbarTitle;
    public TextView infoView;
    public TextView hintView;
    @Inject
    public SystemTimeProvider timeProvider;

    @Inject
    public ImageLoaderWithCoil imageLoader;

    private LotteryStatusOffsetListener offsetListener;

    public LotteryStatusContentView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null until attachment has found the RecyclerView and it has a layout manager. After
     * that, it snapshots the layout manager's current state into the shared restoreStateData,
     * overwriting any earlier snapshot.
     */
    @Nullable
    public RestoreStateData getRestoreStateData() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }

        restoreStateData.layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
        return restoreStateData;
    }

    /**
     * This runs on every attach, not once, so each step below must tolerate repeating. Children
     * are looked up by id in a fixed order. The RecyclerView is found under R.id.error_viewstub,
     * and lottery_status_info_layout is only checked for presence and is not kept.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // id of the first missing view, reported in the exception below
        int i = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(this, R.id.app_bar);
        if (appBar != null) {
            i = R.id.lottery_status_closed_label;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.lottery_status_closed_label);
            if (title != null) {
                i = R.id.header;
                ImageView header = (ImageView) ViewBindings.findChildViewById(this, R.id.header);
                if (header != null) {
                    i = R.id.dorrilia_glueckstaschen_part_4;
                    ImageView footer = (ImageView) ViewBindings.findChildViewById(this, R.id.dorrilia_glueckstaschen_part_4);
                    if (footer != null) {
                        i = R.id.lottery_list_refresh_container;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(this, R.id.lottery_list_refresh_container);
                        if (swipeRefresh != null) {
                            i = R.id.error_viewstub;
                            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(this, R.id.error_viewstub);
                            if (recycler != null) {
                                i = R.id.lottery_status_info;
                                TextView info = (TextView) ViewBindings.findChildViewById(this, R.id.lottery_status_info);
                                if (info != null) {
                                    i = R.id.lottery_status_info_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.lottery_status_info_layout) != null) {
                                        i = R.id.lottery_status_hint;
                                        TextView hint = (TextView) ViewBindings.findChildViewById(this, R.id.lottery_status_hint);
                                        if (hint != null) {
                                            i = R.id.title;
                                            TextView toolbarTitleView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                                            if (toolbarTitleView != null) {
                                                i = R.id.toolbar;
                                                MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(this,
                                                        R.id.toolbar);
                                                if (toolbarView != null) {
                                                    i = R.id.lottery_status_headline;
                                                    TextView emptyTextView = (TextView) ViewBindings.findChildViewById(this, R.id.lottery_status_headline);
                                                    if (emptyTextView != null) {
                                                        // The binding is built only to hand every child to
                                                        // LotteryStatusOffsetListener together.
                                                        LotteryStatusContentViewBinding binding = new LotteryStatusContentViewBinding(this,
                                                                appBar, title, header, footer, swipeRefresh, recycler, info,
                                                                hint, toolbarTitleView, toolbarView, emptyTextView);

                                                        recyclerView = recycler;
                                                        refreshLayout = swipeRefresh;
                                                        toolbar = toolbarView;

                                                        recyclerView.setHasFixedSize(true);
                                                        // An existing layout manager is kept on reattach, so
                                                        // its scroll position is not reset by a fresh
                                                        // LinearLayoutManager.
                                                        if (recyclerView.getLayoutManager() == null) {
                                                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                                        }

                                                        // The lambda reads refreshListener at gesture time,
                                                        // so a listener set after attachment still receives
                                                        // refreshes, and a null listener makes a pull do
                                                        // nothing but hide the spinner.
                                                        refreshLayout.setOnRefreshListener(() -> {
                                                            if (refreshListener != null) {
                                                                refreshListener.onRefresh();
                                                            }
                                                            // The spinner is cleared right after the callback
                                                            // returns; showing progress for longer is left to
                                                            // whoever calls setRefreshing on the layout
                                                            // afterwards.
                                                            refreshLayout.setRefreshing(false);
                                                        });

                                                        this.headerImage = header;
                                                        this.footerImage = footer;
                                                        this.toolbarTitle = toolbarTitleView;
                                                        this.infoView = info;
                                                        this.hintView = hint;
                                                        this.emptyView = emptyTextView;
                                                        this.titleView = title;
                                                        this.appBarLayout = appBar;

                                                        // Removing the listener from the previous attach
                                                        // keeps repeated attaches from stacking several
                                                        // offset listeners on the app bar.
                                                        if (offsetListener != null) {
                                                            appBarLayout.removeOnOffsetChangedListener(offsetListener);
                                                        }
                                                        offsetListener = new LotteryStatusOffsetListener(this, binding);
                                                        appBarLayout.addOnOffsetChangedListener(offsetListener);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. i then holds that child's id, so the message
        // names it; a missing toolbar, for example, reports R.id.toolbar's resource name.
        String s = "Missing required view with ID: ".concat(getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    public void setRefreshListener(final RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Carries the list's saved layout manager state plus an int state. getRestoreStateData
     * refreshes only layoutManagerState and leaves state as it was.
     */
    public static class RestoreStateData {
        public int state;
        public Parcelable layoutManagerState;
    }
}
