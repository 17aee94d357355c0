/*
 * Content panel of the status screen, holding a toolbar and a pull-to-refresh list. The activity
 * sets up the toolbar and pushes each display model in, and the injected mapper turns the model
 * into list items. The first model creates the adapter and a badge controller attached to the
 * list; later models only swap the items. Pulling to refresh asks the hosting activity's presenter
 * to reload using the intent's lottery id.
 */
package de.ralmetra.app.android.lottery.status;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.BadgeController;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusItemDisplayModel;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusItemDisplayModelMapper;
import de.ralmetra.app.android.util.ToolbarUtils;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class LotteryStatusContentView extends LinearLayout {

    @BindView(R.id.lottery_list_refresh_container)
    SwipeRefreshLayout refreshContainer;

    @Inject
    LotteryStatusItemDisplayModelMapper itemMapper;

    @BindView(R.id.lottery_status_list)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;
    private LotteryStatusAdapter adapter;

    public LotteryStatusContentView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setupToolbar(final AppCompatActivity parent, @StringRes final int titleRes) {
        // The toolbar is made the support action bar first, so the getSupportActionBar call below
        // refers to this toolbar.
        parent.setSupportActionBar(toolbar);
        ToolbarUtils.setTitleFromResource(toolbar, titleRes);
        toolbar.setLogo(null);
        ViewCompat.requestApplyInsets(toolbar);
        ViewUtils.applyInsetsOnPreDraw(toolbar);
        if (null != parent.getSupportActionBar()) {
            parent.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void reload() {
        // The spinner stops at once instead of waiting for the reload to finish.
        refreshContainer.setRefreshing(false);
        // A reload happens only when the view's context is the status activity; in any other
        // context, pulling does nothing beyond stopping the spinner.
        if (context instanceof LotteryStatusActivity) {
            final LotteryStatusPresenter statusPresenter = (LotteryStatusPresenter) ((LotteryStatusActivity) context).getPresenter();
            final String lotteryId = statusPresenter.getIntent().getStringExtra("lottery id");
            statusPresenter.loadStatus(lotteryId);
        }
    }

    public void showModel(final LotteryStatusDisplayModel displayModel, final View.OnClickListener clickListener) {
        final List<LotteryStatusItemDisplayModel> items = itemMapper.buildItems(displayModel);
        // The adapter and badge controller are built once. The controller reads items through
        // adapter::getItems, so it sees later setItems calls without being attached again.
        if (adapter == null) {
            final BadgeController badgeController = new BadgeController();
            // Coupon clicks on won-coupon rows are reported to the badge controller's
            // trackCouponSeen.
            adapter = new LotteryStatusAdapter(items, clickListener, badgeController::trackCouponSeen);
            recyclerView.setAdapter(adapter);
            badgeController.attach(recyclerView, adapter::getItems);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection and binding happen on attach, so itemMapper and the bound views stay null
        // until then; showModel and setupToolbar rely on both having run.
        Injector.getAppComponent().injectLotteryStatusContentView(this);
        ButterKnife.bind(this, this);

        recyclerView.setHasFixedSize(true);
        // An existing layout manager is kept, for example one set in XML; otherwise a vertical
        // LinearLayoutManager is installed.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        refreshContainer.setOnRefreshListener(this::reload);
    }
}
