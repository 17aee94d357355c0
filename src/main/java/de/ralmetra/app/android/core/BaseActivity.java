/*
 * Shared base for the app's activities, set up in onCreate by injecting managers and registering a
 * network callback. That callback enqueues a delayed SyncWorker when connectivity returns after a
 * loss. Each setContentView binds the toolbar and registers with the event bus. onResume starts a
 * sync unless the intent suppresses it, handles the initial deep link, and sets the resumed flag.
 * onPause unregisters from the bus and disposes the sync, coupon and toggle subscriptions. Between
 * these, bus events toggle products on the shopping list, log analytics events, and load lottery
 * coupons so the won ones are disabled.
 */
package de.ralmetra.app.android.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController;
import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.event.CheckLotteryStatusEvent;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.main.ErrorActivity;
import de.ralmetra.app.android.promotion.ShoppingListAction;
import de.ralmetra.app.android.promotion.TogglePromotionOnShoppingListEvent;
import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.tool.NetworkStatus;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.ToolbarUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Base class for all activities.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;
    
    /**
     * Nullable because a layout may have no R.id.toolbar view; it is bound by initToolbar, not at
     * construction.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The injected fields are null until onCreate runs the injector, so no method may use them
     * earlier.
     */
    @Inject CouponManager couponManager;
    @Inject DeepLinkHandler deepLinkHandler;

    @Inject public SyncManager syncManager;

    /**
     * Created per activity in onCreate and used from the background-thread FirebaseEvent handler.
     */
    protected FirebaseAnalyticsController analyticsController;

    /**
     * Holds the shopping-list toggle subscriptions; clearing it in onPause cancels toggles still
     * in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True only between onResume and onPause; onOptionsItemSelected ignores menu clicks while it
     * is false.
     */
    private boolean resumed;
    /**
     * Single-slot subscriptions, replaced on each new request and disposed in onPause.
     */
    private Disposable syncDisposable;
    private Disposable couponDisposable;

    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Inject ShoppingManager shoppingManager;
    /**
     * Seeded from NetworkStatus in onCreate and then kept by the callback; only a change from
     * false to true schedules a sync.
     */
    boolean networkAvailable = false;

    /**
     * Builds an implicit intent for the action, limited to this app's package when a context is
     * given. With a null context the intent has no package, so any app can resolve it. The false
     * suppress_sync extra makes the started activity sync in onResume.
     */
    public static Intent createIntent(@Nullable Context context, String action) {
        final Intent intent = new Intent(action);

        if (context != null) {
            intent.setPackage(context.getPackageName());
        }

        intent.putExtra("suppress_sync", false);
        return intent;
    }

    /**
     * Like createIntent, with the component that the action resolves to in this app set
     * explicitly, so the intent starts that activity even where implicit intents are filtered.
     */
    public static Intent createComponentIntent(@NonNull Context context, String action) {
        final Intent intent = createIntent(context, action);
        // resolveActivity yields null when nothing matches; the intent is then returned as built
        // by createIntent.
        final ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            intent.setComponent(component);
        }
        return intent;
    }


    /**
     * Runs after every setContentView overload, so views exist before ButterKnife binds them
     * against the decor view.
     */
    protected void initToolbar() {
        ButterKnife.bind(this, getWindow().getDecorView());
        if (toolbar != null) {
            // The title is cleared so that the logo applied next stands in for the text.
            toolbar.setTitle("");

            ToolbarUtils.applyLogo(toolbar);

            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Up is shown unless isHomeAsUpEnabled says otherwise; ErrorActivity turns it off.
                actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            }
        }
        // Registers for bus events as soon as content is set, not only in onResume.
        EventBusHelper.register(this);
    }


    /**
     * Disables the given coupons on the server and returns early for a null or empty list. Only
     * IDs that TextUtils.isEmpty rejects neither as null nor as "" are sent. For example, coupons
     * with IDs "7", "" and null send just "7", and when no ID is left an empty Completable
     * completes at once.
     */
    public void removeCoupons(@Nullable final List<Coupon> wonCoupons) {

        if(wonCoupons==null || wonCoupons.size()<1){
            return;
        }
        Completable networkResponse;
        if (wonCoupons.size() < 1) {
            networkResponse = CompletableEmpty.INSTANCE;
        } else {
            final List<String> couponIds = new ArrayList<>();
            for (Coupon coupon : wonCoupons) {
                if (!TextUtils.isEmpty(coupon.getId())) {
                    couponIds.add(coupon.getId());
                }
            }
            networkResponse = couponIds.size() < 1
                    ? CompletableEmpty.INSTANCE
                    : couponManager.disableCoupons(couponIds.toArray(new String[couponIds.size()]));
        }

        // Success and failure are both ignored; the handle is kept only so that onPause can
        // dispose it.
        couponDisposable =
                networkResponse
                        .subscribe(
                                () -> {
                                },
                                throwable -> {
                                });


    }

    public void setToolbarTitleRes(int titleRes){
        setToolbarTitle(getString(titleRes));
    }

    protected void setToolbarTitle(String text) {
        // Looks the toolbar up by ID on each call, so it also works before initToolbar has bound
        // the field.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(text);
            // Drops the logo set by initToolbar so the text title shows alone.
            toolbar.setLogo(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and precedes every use of the injected managers below.
        Injector.getAppComponent().injectBaseActivity(this);

        analyticsController = new FirebaseAnalyticsController(this);

        // Without this seed, the callback's first onAvailable for an already-connected network
        // would enqueue a needless sync.
        networkAvailable = NetworkStatus.isConnected(this);

        networkCallback = new ConnectivityManager.NetworkCallback(){

            @Override
            public void onAvailable(@NotNull final Network network) {
                super.onAvailable(network);
                // Only the change from no network to a network schedules work; further onAvailable
                // calls while connected do nothing.
                if(!networkAvailable){
                    // schedule a delayed sync once the network comes back
                    final Data data = new Data.Builder()
                            .putBoolean("background_task_param", false)
                            .build();
                    final WorkManagerImpl workManager = WorkManagerImpl.getInstance(BaseActivity.this);
                    // A one-shot SyncWorker run with background_task_param set to false, which
                    // starts at least 5 seconds after the network returns.
                    final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                            .setInputData(data)
                            .setInitialDelay(5L, TimeUnit.SECONDS)
                            .build();
                    // Each reconnection enqueues its own request; the enqueue here is not unique.
                    workManager.enqueue(Collections.singletonList(request));
                }
                networkAvailable = true;
            }

            @Override
            public void onLost(@NotNull final Network network) {
                super.onLost(network);
                // Any lost network clears the flag, so the next onAvailable schedules another
                // sync.
                networkAvailable = false;
            }
        };

        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A default NetworkRequest; the callback stays registered until onDestroy.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),networkCallback);
    }

    @Override
    protected void onDestroy() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    /**
     * Delivered on a background thread, so analytics logging stays off the main thread.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(final FirebaseEvent event) {
        Timber.d("Log FirebaseEvent: %s", event);
        analyticsController.logEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Returning false while not resumed ignores clicks that arrive during a transition.
        if (!resumed) {
            return false;
        }

        if (item.getItemId() == android.R.id.home) {
            // The parent declared in the manifest; when none is declared, the main screen's action
            // is used.
            Intent upIntent = NavUtils.getParentActivityIntent(this);

            if (upIntent == null) {
                upIntent = createIntent(this, "de.ralmetra.app.android.main");
            }

            final Intent incomingIntent = getIntent();
            // An activity opened from the launcher or a deep link has no parent of this app below
            // it in the task.
            boolean fromLauncher =
                    incomingIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                            || incomingIntent.hasExtra("from deep link");

            if (fromLauncher) {
                // Builds the parent back stack and starts it, so up leads into the app instead of
                // out of it.
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            } else {
                // Otherwise the caller is already below this activity, so finishing it returns
                // there.
                finish();
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops bus events and all pending subscriptions while the activity is not in the
        // foreground.
        EventBusHelper.unregister(this);
        RxUtils.disposeQuietly(syncDisposable);
        RxUtils.disposeQuietly(couponDisposable);
        disposables.clear();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.register(this);

        // Intents from createIntent carry false; only a caller that sets the extra to true skips
        // the sync.
        if (getIntent().getBooleanExtra("suppress_sync", false)) {
            Timber.d("Sync is suppressed");
        } else {
            // Runs sync(false, false) on every resume, and its errors are swallowed.
            syncDisposable =
                    syncManager
                            .sync(false, false)
                            .subscribe(() -> {
                            }, throwable -> {
                            });
        }

        // Runs on every resume, including a return from another activity.
        deepLinkHandler.handleInitialLink(this);

        resumed = true;
    }

    @Override public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Subscribe
    public void onEvent(@NonNull TogglePromotionOnShoppingListEvent.Trigger event) {
        HasProductInfos hasProductInfos = event.getProductInfos();
        // A product on the list leaves it (moved to history), one not on it is added; the result is
        // posted so the screens can show the new state.
        Disposable d = shoppingManager.findPositionForProduct(hasProductInfos)
                .flatMap(position -> position.isPresent()
                        ? shoppingManager.setPositionQuantity(position.get(), 0)
                                .toSingleDefault(Optional.<Position>empty())
                        : shoppingManager.addProduct(hasProductInfos.getTitle(),
                                Position.Origin.PRODUCT_PROPOSAL, hasProductInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        position -> EventBus.getDefault().post(new TogglePromotionOnShoppingListEvent(
                                position.isPresent() ? ShoppingListAction.ADDED : ShoppingListAction.REMOVED,
                                hasProductInfos,
                                position.isPresent() ? position.get().getPrimaryId() : null)),
                        throwable -> Timber.e(throwable, "Could not toggle the product on the shopping list"));

        // Tracked in disposables so onPause cancels a toggle that has not finished.
        disposables.add(d);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CheckLotteryStatusEvent event) {
        // Loaded lottery coupons go straight to removeCoupons, which then replaces
        // couponDisposable with the disable call.
        couponDisposable = couponManager.loadLotteryCoupons().subscribe(this::removeCoupons,
                throwable -> Timber.e(throwable, "Could not load the lottery coupons"));
    }

    /**
     * Determines if the "home/up" action bar indicator is displayed on the <code>Toolbar</code>. The
     * default value is "true". <br/>
     * Override this method in subclasses and return "false" to indicate that the "home/up" action bar indicator should not be displayed.
     *
     * @return flag whether the "home/up" action bar indicator shall be displayed.
     */
    protected boolean isHomeAsUpEnabled() {
        // The error activity does not display the "home/up" action bar indicator.
        return !(this instanceof ErrorActivity);
    }
}
