/*
 * Shows the coupon list in a RecyclerView backed by CouponsAdapter and keeps it current.
 * setupContent starts a sync, and each sync emission calls refreshData. refreshData zips cached
 * coupons, the user profile and coupon banners into one CouponListData on an io thread and hands
 * it to onDataReceived on the main thread, which builds the items and submits them to the adapter.
 * EventBus events received between onResume and onPause trigger reloads or single-item updates,
 * and onPause disposes every running subscription. The canLoad flag is set false when request code
 * 2436 returns and reset by setupContent and onPause; while it is false, refreshData leaves the
 * list as it is.
 */
package de.ralmetra.app.android.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.banner.Banner;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.banner.BannerViewController;
import de.ralmetra.app.android.banner.Category;
import de.ralmetra.app.android.core.BaseListFragment;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.event.StartSpeechToTextEvent;
import de.ralmetra.app.android.core.event.SyncComponentFinishedEvent;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.coupon.event.CouponsChangedEvent;
import de.ralmetra.app.android.coupon.event.KeyboardStateChangedEvent;
import de.ralmetra.app.android.coupon.settings.CategoryFilterRemovedEvent;
import de.ralmetra.app.android.coupon.settings.CouponsSettingsActivity;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class CouponsFragment
        extends BaseListFragment
        implements CouponsAdapter.FilterControl {

    /**
     * List position that onComplete scrolls back to when the coupon settings flag is set; 0 is the
     * top item.
     */
    public static final int defaultPosition = 0;
    @Inject KeyValueRepository keyValueRepository;
    @Inject CouponManager couponManager;

    @Inject CouponsDisplayController couponsDisplayController;
    @Inject ProfileManager profileManager;
    @Inject AccountInfo accountInfo;
    @Inject BannerRepository bannerRepository;
    @Inject NetworkMonitor networkMonitor;
    @Inject SyncManager syncManager;
    @Inject AppRatingController appRatingController;
    @Inject SearchDataRepository searchDataRepository;
    /**
     * Subscription of the current list load, stored through setDisposable rather than by
     * refreshData itself. While it is still null, refreshData knows that no load has started yet.
     */
    private Disposable loadDisposable;
    private Disposable syncDisposable;
    private Disposable couponLookupDisposable;
    /**
     * Gate for refreshData: while false, every reload returns at once, including reloads from sync
     * and change events. It is false only between a 2436 result in onActivityResult and the next
     * setupContent or onPause.
     */
    private boolean canLoad = true;

    @Nullable
    private CouponsAdapter getCouponsAdapter() {
        RecyclerView list = getList();
        if (list == null) {
            return null;
        }
        RecyclerView.Adapter baseAdapter = list.getAdapter();
        if (baseAdapter == null) {
            return null;
        }

        return (CouponsAdapter) baseAdapter;
    }

    /**
     * Synchronized on the class, so calls from any fragment instance run one at a time; a null
     * adapter is ignored, so callers need not check for it.
     */
    public synchronized static void submitItems(final BaseCouponsAdapter couponsAdapter,
                                                @NonNull final List<? extends BaseCouponsAdapter.CouponListItem> filtered) {
        if (couponsAdapter == null) {
            return;
        }
        couponsAdapter.setCouponItems(filtered);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Throws NullPointerException if the fragment has no activity when the adapter is created.
        Context context = Objects.requireNonNull(getActivity());
        RecyclerView list = this.list;
        return new CouponsAdapter(context, false, false, list, true);
    }

    @Override
    protected void setupContent() {
        // reset to the default state
        canLoad = true;
        // The disposable is kept so that onPause can cancel a sync that is still running.
        syncDisposable = syncManager.sync(false, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshData, new SyncFailedHandler(this));
    }

    @Override
    protected void handleScrollState(int newState) {
        super.handleScrollState(newState);
        // Posted on every scroll state change, whatever the new state is.
        EventBus.getDefault().post(new CouponListScrolledEvent());
    }

    @Override
    protected void refreshData() {
        // While canLoad is false, neither the refresh indicator nor the zip runs.
        if (!canLoad) return;

        // Disposing does not clear this field, so once a load has subscribed it stays non-null;
        // refreshData therefore turns the indicator on only before the first load.
        if (loadDisposable == null) {
            setRefreshing(true);
        }
        RxUtils.disposeQuietly(loadDisposable);

        // zip pairs the n-th emission of each source. The banner callable emits exactly once, so
        // each call produces at most one CouponListData, even if the coupon or profile streams
        // emit again later.
        Observable<List<Coupon>> cachedObservable =
                couponManager.getCachedCoupons();

        // The profile arrives as an Optional; the zip function turns an empty one into a null
        // profile in CouponListData.
        Observable<Optional<UserProfileEntity>> userProfileObservable =
                profileManager.observeUserProfile();

        // The coupon banners, read as CampaignFragment reads the campaign ones: CouponListData
        // takes them third and onDataReceived shows them.
        Callable<List<Banner>> loadBanners = () -> bannerRepository.getBannersForCategory(Category.COUPONS, 0);

        // the fragment receives the disposable through setDisposable
        Observable
                .zip(
                        cachedObservable,
                        userProfileObservable,
                        new ObservableFromCallable<>(loadBanners),
                        (coupons, profile, banners) -> new CouponListData(coupons, profile.orElse(null), banners)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    @NonNull
    public Set<String> getSelectedCategories() {
        // Delegates to CouponManager; onPrepareOptionsMenu reads the same set for the badge count.
        return couponManager.getSelectedCategories();
    }

    @Override
    protected void onDataReceived(Object data) {
        // The cast expects the CouponListData built by refreshData.
        CouponListData couponListData = (CouponListData) data;

        final BaseCouponsAdapter adapter = getCouponsAdapter();

        // Without a list or adapter the data is dropped and nothing is shown.
        if (adapter == null) {
            return;
        }

        final ArrayList<BaseCouponsAdapter.CouponListItem> filtered =
                new ArrayList<>(
                        couponsDisplayController.buildDisplayModels(
                                couponListData,
                                null
                        )
                );
        // The search field goes to index 0 with the adapter's current search text. Banners are
        // then inserted at index 0 as well, so the final order is banners, search field, coupons.
        // For example, models [A, B] become [Banners, Search, A, B], or [Search, A, B] when there
        // is no banner to show.
        filtered.add(0, new SearchCouponsDisplayModel(adapter.couponManager.getSearchText()));

        List bannerDisplayModels =
                createDisplayModels(couponListData.getBanners());
        if (BannerViewController.hasBannerToShow(bannerDisplayModels)) {
            filtered.add(0, new BannersItem(bannerDisplayModels));
        }

        // Hands the complete list, search field and banners included, to the adapter.
        submitItems(adapter, filtered);
    }

    /**
     * Receives the coupon looked up after a 2436 result; an empty Optional or a missing adapter
     * leaves the list untouched.
     */
    public void updateCouponInWallet(Optional<Coupon> optionalCoupon) {

        if (optionalCoupon.isPresent() && getCouponsAdapter() != null) {
            CouponsAdapter adapter = getCouponsAdapter();
            Coupon coupon = optionalCoupon.get();

            // Find the displayModel for the coupon
            CouponDisplayModel couponDisplayModel = null;
            // Counts the items before the match, so it equals the match's adapter position; a
            // match as the third item gives 2. If nothing matches, the count is not used.
            int positionInList = 0;
            if (adapter.getItems() != null) {
                for (BaseCouponsAdapter.CouponListItem item : adapter.getItems()) {
                    if (item instanceof CouponDisplayModel
                            && ((CouponDisplayModel) item).getCouponId().equals(coupon.getId())
                    ) {
                        couponDisplayModel = (CouponDisplayModel) item;
                        break;
                    }
                    positionInList++;
                }

                // Update and notify the adapter
                if (couponDisplayModel != null) {
                    // Only the in-wallet and seen flags are compared and copied. notifyItemChanged
                    // runs once even if both flags changed, and not at all if neither did.
                    boolean shouldUpdate = false;
                    if (coupon.getInWalletLocal() != couponDisplayModel.isInWallet()) {
                        couponDisplayModel.setInWallet(coupon.getInWalletLocal());
                        shouldUpdate = true;
                    }
                    if (coupon.getHasBeenSeen() != couponDisplayModel.isHasBeenSeen()) {
                        couponDisplayModel.setHasBeenSeen(coupon.getHasBeenSeen());
                        shouldUpdate = true;
                    }
                    if (shouldUpdate) {
                        adapter.notifyItemChanged(positionInList);
                    }
                }
            }
        }
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // Kept so that refreshData and onPause can dispose the running load.
        loadDisposable = disposable;
    }

    @Override
    @NonNull
    public List<BaseCouponsAdapter.CouponListItem> filterByCategory(
            @NonNull String filterCategoryKey,
            @NonNull List<? extends BaseCouponsAdapter.CouponListItem> list,
            boolean isActive) {
        // Passed unchanged to CouponManager.
        return couponManager.filterByCategory(filterCategoryKey, list, isActive);
    }

    @Override
    @NonNull
    public List<BaseCouponsAdapter.CouponListItem> applyFilters(
            @NonNull List<? extends BaseCouponsAdapter.CouponListItem> list
    ) {
        // Returns a copy with a NO_COUPONS_LOADED placeholder appended as the last item, so [A, B]
        // becomes [A, B, NoCoupons] and the input list is left as it is. The
        // KeyboardStateChangedEvent handler looks for this placeholder at the end.
        final ArrayList<BaseCouponsAdapter.CouponListItem> filtered =
                new ArrayList<>(list);
        filtered.add(
                new NoCouponsDisplayModel(NoCouponsDisplayModel.State.NO_COUPONS_LOADED)
        );
        return filtered;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        return ScreenName.Coupons;
    }

    @Override
    protected void onLoadFailed() {
        // Throws NullPointerException when the fragment has no activity.
        Toast.makeText(
                getActivity(),
                Objects.requireNonNull(getActivity()).getString(
                        R.string.could_not_load_coupons
                ),
                Toast.LENGTH_LONG
        ).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 213 with RESULT_OK carries recognizer results; the first result becomes the
        // adapter's search text.
        if (requestCode == 213 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> resultsList = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
            );

            final CouponsAdapter adapter = getCouponsAdapter();
            if (adapter != null) {
                adapter.notifyTextChanged(resultsList.get(0));
            }
        } else if (requestCode == 2436) {
            // Any result for 2436 blocks reloads until onPause or setupContent, so refreshData
            // calls made in between do nothing and only the single coupon below is updated.
            canLoad = false;
            // The coupon is looked up only for result code 2437 with a non-empty "coupon id"
            // extra. updateCouponInWallet then copies its flags into the list, and lookup errors
            // are only logged.
            if (resultCode == 2437
                    && data != null
                    && StringUtils.isNotNullOrEmpty(
                            data.getStringExtra("coupon id")
            )) {
                couponLookupDisposable = couponManager.getCouponById(
                        data.getStringExtra(
                                "coupon id"
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateCouponInWallet, new CouponLookupErrorHandler(data),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        } else {
            // Any other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();

        try {
            // The flag is removed in onStop when an account id exists. While it is set, the badge
            // is refreshed and the list jumps to defaultPosition. An IllegalStateException from
            // the read is logged instead of thrown.
            if (keyValueRepository.getBoolean("coupon settings changed")) {
                getCouponsAdapter().refreshBadge();
                // reset current position to default
                list.scrollToPosition(defaultPosition);
            }
        } catch (java.lang.IllegalStateException e) {
            Timber.e(e, "AccountId not found");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.main_menu_coupons, menu);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SyncComponentFinishedEvent event) {
        // Exact class comparison: only WalletManager itself counts, not a subclass, and all other
        // components are ignored.
        if (!event.getComponent().getClass().equals(WalletManager.class)) {
            return;
        }
        setRefreshing(false);
        // A failed wallet sync shows the toast only while online, so a failure while offline just
        // stops the indicator.
        if (!event.isSuccess()) {
            if (networkMonitor.isOnline()) {
                onLoadFailed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Registered again in onResume, so events reach the fragment only between onResume and
        // onPause.
        EventBusHelper.unregister(this);
        RxUtils.disposeQuietly(couponLookupDisposable);
        RxUtils.disposeQuietly(loadDisposable);

        RxUtils.disposeQuietly(syncDisposable);

        if (getCouponsAdapter() != null) {
            getCouponsAdapter().dismissBadges();
        }
        // Resets the gate so the next setupContent or event can reload.
        canLoad = true;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem couponSettingsMenuItem = menu.findItem(R.id.coupons_settings);

        if (couponSettingsMenuItem != null) {
            View actionView = couponSettingsMenuItem.getActionView();

            if (actionView != null) {
                // A new listener is set on each menu preparation and replaces the earlier one.
                final View.OnClickListener clickListener = new CouponSettingsClickListener(this);

                actionView.setOnClickListener(clickListener);

                View badge = actionView.findViewById(R.id.badge);

                if (badge instanceof TextView) {
                    TextView badgeView = (TextView) badge;

                    Set<String> selectedCategories = couponManager.getSelectedCategories();

                    // The badge shows the number of selected categories, so 3 selected gives "3";
                    // with none selected it is removed from the layout.
                    if (selectedCategories.size() > 0) {
                        badgeView.setText(String.valueOf(selectedCategories.size()));
                        badgeView.setVisibility(View.VISIBLE);
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                } else {
                    actionView.findViewById(R.id.badge).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        CouponsAdapter adapter = getCouponsAdapter();
        if (adapter != null) {
            // The adapter's search is subscribed again and its focus cleared before the base class
            // resumes.
            adapter.subscribeSearch();
            adapter.clearSearchFocus();
        }
        super.onResume();

        EventBusHelper.register(this);

        // Without an account, the menu is not rebuilt and search data is not refreshed, although
        // events are still registered.
        if (!accountInfo.hasAccount()) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            // Rebuilds the menu so onPrepareOptionsMenu updates the badge count.
            activity.invalidateOptionsMenu();
        }

        searchDataRepository.refreshSearchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CouponsChangedEvent event) {
        // Ignored when the event reports no change.
        if (event.getChanged()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(KeyboardStateChangedEvent event) {
        if (getCouponsAdapter() != null) {
            final CouponsAdapter adapter = getCouponsAdapter();
            // Only a trailing NoCouponsDisplayModel, as appended by applyFilters, is rebound; an
            // empty list or any other last item is left alone.
            if (adapter.getItems() != null
                    && adapter.getItems().size() >= 1
                    && adapter.getItems().get(adapter.getItems().size() - 1)
                    instanceof NoCouponsDisplayModel) {
                adapter.notifyItemChanged(adapter.getItems().size() - 1);
            }
        }
    }

    @Subscribe
    public void onEvent(@NonNull StartSpeechToTextEvent event) {
        // The subscription sets no thread mode, so the default EventBus delivery thread applies.
        startSpeechToText(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SyncManager.SyncCompletedEvent event) {
        // Every completed sync reloads the list, subject to canLoad.
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the settings-changed flag that onComplete reads, but only when an account id is
        // present.
        if (accountInfo != null
                && StringUtils.isNotNullOrEmpty(accountInfo.getAccountId())) {
            keyValueRepository.remove("coupon settings changed", true);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Fields are injected before super.onViewCreated, so they are set before the base class
        // setup and the code below run.
        Injector.getAppComponent().injectCouponsFragment(this);
        super.onViewCreated(view, savedInstanceState);

        if (getCouponsAdapter() != null) {
            // Registers this fragment as the adapter's FilterControl.
            getCouponsAdapter().setFilterControl(this);
        }

        setToolbarTitle(R.string.tab_coupons);
        getList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll of more than 100 pixels in one callback counts one rating
                // event, and the listener then removes itself, so it counts at most once per
                // created view.
                if (dy > 100) {
                    appRatingController.incrementEventCount();
                    getList().removeOnScrollListener(this);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(CategoryFilterRemovedEvent event) {
        // Rebuilds the menu so the badge count reflects the removed category.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Event without data, posted by handleScrollState.
     */
    public static class CouponListScrolledEvent {
    }

    /**
     * A failed sync is logged, the refresh indicator stops and the failure toast is shown.
     */
    static final class SyncFailedHandler implements Consumer<Throwable> {
        private final CouponsFragment fragment;

        SyncFailedHandler(CouponsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "sync failed: %s", throwable.getMessage());
            fragment.setRefreshing(false);
            fragment.onLoadFailed();
        }
    }

    /**
     * A coupon that can't be looked up after its detail screen closed leaves the list as it is.
     */
    static final class CouponLookupErrorHandler implements Consumer<Throwable> {
        private final Intent data;

        CouponLookupErrorHandler(Intent data) {
            this.data = data;
        }

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "coupon lookup failed for %s", data.getStringExtra("coupon id"));
        }
    }

    /**
     * The settings action opens the coupon settings screen.
     */
    static final class CouponSettingsClickListener implements View.OnClickListener {
        private final CouponsFragment fragment;

        CouponSettingsClickListener(CouponsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.startActivity(new Intent(view.getContext(), CouponsSettingsActivity.class));
        }
    }
}
