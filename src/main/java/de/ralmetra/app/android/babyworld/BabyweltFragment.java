/*
 * Shows the Babyworld screen as a RecyclerView list and switches between that list, a generic
 * fallback screen and a lazily inflated benefits view as the presenter calls showContent,
 * showFallback and showItems. onViewCreated injects dependencies, binds the views and builds the
 * adapter, scroll listener and FAB wiring, so those display calls only work after it has run.
 * onResume asks the presenter to load the profile, subscribes to coupon changes and registers for
 * event-bus events. onPause undoes both registrations. A BirthdayUploadedEvent received while
 * resumed reloads the profile.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterFragment;
import de.ralmetra.app.android.profile.BirthdayUploadedEvent;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.RecyclerListUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BabyweltFragment
        extends PresenterFragment
        implements BabyworldDisplay
{

    /**
     * Used both as the adapter position of the first row and as the lower bound for the offset
     * passed to the adapter.
     */
    public static final int ZERO = 0;

    @BindView(R.id.babyworld_benefits_fallback_stub)
    ViewStub benefitsFallbackViewStub;
    @BindView(R.id.customer_card_fab)
    CustomerCardFloatingActionButton customerCardFab;
    @BindView(R.id.babyworld_fallback_screen)
    View fallbackScreen;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    BabyworldCouponObserver couponObserver;

    /**
     * Stays null until a fallback other than WithBW first needs it. Every null check on it guards
     * the case where the stub has never been inflated.
     */
    BabyweltBenefitsView benefitsView;
    /**
     * Created in onResume and disposed in onPause, so it holds one live coupon subscription only
     * while the fragment is resumed.
     */
    private Disposable dataSubscription;
    private BabyworldOverviewAdapter overviewAdapter;

    @Override
    public BabyweltBenefitsDisplay getBenefitsDisplay() {
        return benefitsView;
    }

    @Override public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * In both branches the list is hidden and the FAB is asked to hide. Only the WithBW state uses
     * the plain fallback screen, and every other state shows the benefits view with a registration
     * offer for that state.
     */
    @Override public void showFallback(final BabyworldPresenter.FallbackScreen state) {
        recyclerView.setVisibility(View.GONE);

        if (state == BabyworldPresenter.FallbackScreen.WithBW) {
            fallbackScreen.setVisibility(View.VISIBLE);
            if (benefitsView != null) {
                benefitsView.setVisibility(View.GONE);
            }
        } else {
            fallbackScreen.setVisibility(View.GONE);
            if (benefitsView == null) {
                // A ViewStub can be inflated only once, so later calls reuse the view cached here.
                // The presenter is handed over right away because the inflated view has no other
                // way to reach it.
                benefitsView = (BabyweltBenefitsView) benefitsFallbackViewStub.inflate();
                benefitsView.presenter = (BabyworldPresenter) getPresenter();
            }
            benefitsView.setVisibility(View.VISIBLE);

            benefitsView.showRegistrationOffer(state);
        }
        customerCardFab.scheduleVisibility(false);
    }

    @Override public void showItems(final List<BabyworldItemDisplayModel> list) {
        // overviewAdapter is created in onViewCreated, so this must not be called before the view
        // exists.
        overviewAdapter.setItems(list);
    }

    @Override protected Presenter createPresenter() {
        return new BabyworldPresenter();
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable @Override
    public View onCreateView(
            final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.babywelt_fragment, container, false);
    }

    /**
     * Delivered only between onResume and onPause, because those are where the fragment registers
     * and unregisters. The profile is reloaded with false as the first flag and the upload's
     * success as the second.
     */
    @Subscribe
    public void onEvent(@NonNull BirthdayUploadedEvent event) {
        Timber.d("Receive event: %s", event);
        BabyworldPresenter presenter = (BabyworldPresenter) getPresenter();
        presenter.loadProfile(false, event.isSuccessful());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume, so no coupon update or bus event reaches the adapter or presenter
        // while the fragment is paused.
        RxUtils.disposeQuietly(dataSubscription);
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BabyworldPresenter) getPresenter()).loadProfile(true, false);

        // Every emission triggers a full redraw and the emitted value itself is ignored. It is
        // observed on the main thread because notifyDataSetChanged has to run on the UI thread.
        // Errors are only logged.
        dataSubscription = couponObserver.getSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(optional -> overviewAdapter.notifyDataSetChanged(), Timber::e, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());

        EventBusHelper.register(this);
    }

    @Override public void onViewCreated(
        @NonNull final View view,
        @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must happen before onResume subscribes to couponObserver, and onViewCreated
        // always runs first.
        Injector.getAppComponent().injectBabyweltFragment(this);

        ButterKnife.bind(this, view);
        // A new view hierarchy brings a new, uninflated stub, so a benefits view cached from an
        // earlier view must be forgotten here.
        benefitsView = null;

        overviewAdapter = new BabyworldOverviewAdapter(getContext());

        recyclerView.setAdapter(overviewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adds up the vertical scroll since the listener was attached, subtracts the banner height
        // and passes the result, floored at zero, to the adapter. For example, with a measured
        // height of 300, a total scroll of 450 gives 150, and a total scroll of 200 gives -100,
        // which is sent as 0.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Stays null until position 0 has been seen laid out as something other than the
            // babyworld_header view. After that it keeps the last height measured.
            private Integer lastBannerHeight;
            private int scrollOffset = ZERO;

            @Override public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                final int bannerMissingId = R.id.babyworld_header;
                final View firstChild = recyclerView.getLayoutManager()
                        .findViewByPosition(ZERO);
                // findViewByPosition returns null once the first row has scrolled off, and in that
                // case the previously measured height stays in use.
                if (firstChild != null && firstChild.getId() != bannerMissingId) {
                    lastBannerHeight = firstChild.getMeasuredHeight();
                }
                // A running sum of dy deltas. It is never reset, so it depends on seeing every
                // scroll event from the top.
                scrollOffset += dy;
                // 500 is used until the banner height has been measured
                final int bannerOffset = lastBannerHeight == null ? 500
                        : lastBannerHeight;
                final int mOffset = scrollOffset - bannerOffset;
                Timber.i("banner height: %s", lastBannerHeight);
                Timber.i("offset: %s", scrollOffset);
                Timber.i("mOffset: %s", mOffset);
                Timber.i("---");
                overviewAdapter.notifyScrolled(Math.max(mOffset, ZERO));
            }
        });

        Lifecycle lifecycle = getLifecycle();
        // The FAB observes the fragment lifecycle itself, so its visibility scheduling follows the
        // fragment's state.
        lifecycle.addObserver(customerCardFab);

        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(recyclerView);
        RecyclerListUtils.attachLoadMoreListener(recyclerView);

        toolbar.setLogo(null);
    }

    /**
     * Reverses showFallback: it shows the list, hides both fallback views and asks the FAB to
     * show.
     */
    @Override public void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        fallbackScreen.setVisibility(View.GONE);
        if (benefitsView != null) {
            benefitsView.setVisibility(View.GONE);
        }
        customerCardFab.scheduleVisibility(true);
    }

}
