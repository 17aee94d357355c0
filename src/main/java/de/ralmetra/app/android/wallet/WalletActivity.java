/*
 * Shows the customer card screen: a slider of wallet items from WalletViewModel, a list of
 * packages built from local coupons, an activations count and a savings row. onCreate inflates the
 * views, injects dependencies and starts observing the view model and the store detection state.
 * Each state change rebuilds the slider and package list, and each resume reloads the wallet,
 * checks legals, raises screen brightness and posts analytics. Rx subscriptions are held in fields
 * and disposed in onPause or onStop. In locked app mode, taken from the start intent, the
 * activations and savings rows are hidden.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.coupon.event.CheckLotteryStatusEvent;
import de.ralmetra.app.android.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.databinding.WalletActivityBinding;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.scanandgo.Dialogs;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.scanandgo.SGFacade;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

@SuppressWarnings("java:S1200")
public class WalletActivity extends BaseActivity implements WalletSliderAdapter.WalletSliderAdapterControl, PackageAdapter.PackageAdapterControl {

    public static final int defaultValue = 0;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    WalletManager walletManager;
    @Inject
    PrivacyController privacyController;
    @Inject
    SGController sgController;
    @Inject
    ProfileManager profileManager;
    private TextView activationsText;
    private BrightnessController brightnessController;
    /**
     * Activation count subscription; reassigned by each updateActivationsText call and disposed in
     * onStop.
     */
    private Disposable activationsSubscription;
    private Disposable walletStateSubscription;
    private Disposable profileSubscription;
    private WalletViewModel viewModel;
    private Gallery<WalletSliderItem> gallery;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private WalletSliderAdapter sliderAdapter;
    private StartMode startMode;
    /**
     * Wallet load failures since the last resume; onResume resets it to 0 and onWalletStateChanged
     * retries while it stays below 3.
     */
    private int loadAttempts;
    /**
     * Limits the enter transition to the first onResume of this instance.
     */
    private boolean enterAnimationDone;
    private Disposable resumeSubscription;
    /**
     * Registered at construction, as the Activity Result API requires before the activity starts;
     * the result is ignored, so the launcher only starts the intent from sgController.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // noop
            });

    public enum StartMode {
        DEFAULT,
        WITH_SCAN_AND_GO,
        FROM_MORE
    }

    /**
     * Builds an implicit intent for the wallet action limited to this app's package. The flag is
     * stored under both suppress_sync and locked_app_mode; this class reads locked_app_mode.
     * SINGLE_TOP with CLEAR_TOP reuses a running instance and drops activities above it. The start
     * mode travels as its enum name for onCreate to parse.
     */
    public static Intent createIntent(@NonNull final Context context, final boolean LockedAppMode,
                                      @NonNull final WalletActivity.StartMode startMode) {
        final Intent intent = new Intent("de.ralmetra.app.android.wallet");
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        intent.putExtra("suppress_sync", LockedAppMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("locked_app_mode", LockedAppMode);
        intent.putExtra("start_mode", startMode.name());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WalletActivityBinding binding = WalletActivityBinding.inflate(getLayoutInflater());
        activationsText = binding.activations;
        recyclerView = binding.recyclerView;
        gallery = binding.walletSlider;
        setContentView(binding.getRoot());
        setToolbarTitleRes(R.string.customer_card);
        // Injection must come before the view model, sgController and updateActivationsText below,
        // which all use injected fields.
        Injector.getAppComponent().injectWalletActivity(this);
        final String startModeString = getIntent().getStringExtra("start_mode");
        // A missing or empty extra means DEFAULT; any other string must be an exact StartMode
        // name, or valueOf throws IllegalArgumentException.
        this.startMode = StringUtils.isNotNullOrEmpty(startModeString) ? StartMode.valueOf(startModeString) : StartMode.DEFAULT;
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
        // LiveData delivers on the main thread and only while this activity is at least started.
        this.viewModel.getViewState().observe(this, state -> onWalletStateChanged(this, state));
        this.sgController.observeStoreState(this, state -> onStoreDetectionStateChanged(this, state));
        final boolean suppressSync = getIntent().getBooleanExtra("locked_app_mode", false);
        // Locked app mode hides both the activations and savings button containers.
        final int visibility = suppressSync ? View.GONE : View.VISIBLE;
        binding.activationsButtonContainer.setVisibility(visibility);
        binding.savingsButtonContainer.setVisibility(visibility);
        updateActivationsText();

        brightnessController = new BrightnessController(this);

        binding.appBar.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        binding.activationsLayout.setOnClickListener(new ActivationsClickListener(this));
        binding.savingsLayout.setOnClickListener(this::onLoadProfileClicked);
    }

    /**
     * Static handler that receives the activity explicitly. On failure or missing items it retries
     * loadWallet after 250 ms while the pre-incremented count stays below 3: starting from 0,
     * failures one and two retry and the third only logs. On success it reuses the slider adapter
     * unless the item count changed, then loads local coupons off the main thread to rebuild the
     * package list.
     */
    public static void onWalletStateChanged(WalletActivity activity, WalletViewModel.WalletViewState state) {
        List<WalletSliderItem> items = state.getItems();
        if (state.getStatus() == WalletViewModel.WalletViewState.Status.FAILURE || items == null) {
            if (++activity.loadAttempts < 3) {
                // Handler() binds to the current thread's looper, here the main thread where
                // LiveData delivers.
                new Handler().postDelayed(() -> activity.viewModel.loadWallet(), 250);
            } else {
                Timber.w("Amount of attempts for loading wallet state exceeded");
            }
        } else {
            // A new adapter is also registered as a lifecycle observer; with an equal item count
            // the existing adapter just receives the new items.
            if (activity.sliderAdapter == null || (items.size() != activity.sliderAdapter.getItemCount())) {
                activity.sliderAdapter = new WalletSliderAdapter(activity);
                activity.getLifecycle().addObserver(activity.sliderAdapter);
                activity.gallery.setAdapter(activity.sliderAdapter);
            }
            activity.sliderAdapter.setItems(items);


            // When the first slider item is a WalletSliderSgCardItem, the package list is forced
            // horizontal.
            final boolean hasSgCard = items.size() > 0 && items.get(0) instanceof WalletSliderSgCardItem;
            // Each successful state reassigns this subscription; onStop disposes the current one.
            activity.walletStateSubscription = activity.walletManager.getCouponsLocal()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(coupons -> activity.showPackages(hasSgCard, coupons),
                            throwable -> Timber.e(throwable, "loading the wallet packages failed"));
        }
    }

    /**
     * Any store detection change reloads the wallet, whose new state then arrives in
     * onWalletStateChanged; Unit is returned for the Kotlin callback.
     */
    public static Unit onStoreDetectionStateChanged(WalletActivity activity, SGFacade.StoreDetectionState uiState) {
        activity.viewModel.loadWallet();
        return Unit.INSTANCE;
    }

    /**
     * Subscribes anew on each call (from onCreate, onResume and every WalletChangedEvent) and sets
     * the text on the main thread, with the count formatted into wallet_activations_text.
     */
    private void updateActivationsText() {
        final Consumer<Integer> onCouponCountReceived = integer -> activationsText.setText(getString(R.string.wallet_activations_text, integer));

        final Consumer<Throwable> onError = throwable -> Timber.e(throwable, "loading the activation count failed");

        activationsSubscription = walletManager
                .getCouponCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCouponCountReceived, onError, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    public void onLoadProfileClicked(final View view) {
        final Consumer<Throwable> onError = throwable -> {
            Timber.e(throwable, "loading the user profile failed");
        };

        // Disposing the previous subscription first means repeated taps leave only one profile
        // load active.
        RxUtils.disposeQuietly(profileSubscription);
        profileSubscription = profileManager
                .observeUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileLoadedConsumer(this), onError, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    /**
     * Replaces the adapter on each call; locked app mode from the intent is passed to
     * PackageAdapter along with the orientation flag.
     */
    public void showPackages(final boolean forceHorizontal, final List coupons) {
        adapter = new PackageAdapter(this, coupons,
                getIntent().getBooleanExtra("locked_app_mode", false),
                forceHorizontal, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSgCancelClicked() {
        Dialogs.INSTANCE.showCancelDialog(this, sgController);
    }

    @Override
    public void onPayOnCashRegister() {
        // Passes no launch options; the registered callback ignores the result.
        activityResultLauncher.launch(sgController.getScanAndGoIntent(), null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Chooses the exit animation after finishing: FROM_MORE and the default branch share one,
        // and because every StartMode has its own case, default is not reached for a non-null
        // mode.
        switch (startMode) {
            case WITH_SCAN_AND_GO:
                overridePendingTransition(0, R.anim.customer_card_pop_out_with_scan_and_go);
                break;
            default:
            case FROM_MORE:
                overridePendingTransition(0, R.anim.customer_card_pop_out_from_more);
                break;
            case DEFAULT:
                overridePendingTransition(0, R.anim.customer_card_pop_out);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final WalletChangedEvent event) {
        Timber.d("Receive event: %s", event);
        updateActivationsText();
    }

    @Override
    public void onPause() {
        super.onPause();
        RxUtils.disposeQuietly(resumeSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The enter animation runs only on the first resume, so returning from another screen
        // doesn't replay it.
        if (!this.enterAnimationDone) {
            int animRes = R.anim.customer_card_pop_in;
            switch (startMode) {
                case WITH_SCAN_AND_GO:
                    animRes = R.anim.customer_card_pop_in_with_scan_and_go;
                    break;
                default:
                case FROM_MORE:
                    animRes = R.anim.customer_card_pop_in_from_more;
                    break;
                case DEFAULT:
                    animRes = R.anim.customer_card_pop_in;
                    break;
            }
            overridePendingTransition(animRes, 0);
            this.enterAnimationDone = true;
        }

        // The legals check subscription is kept so onPause can dispose it; DatePickerCallback
        // disposes the previous one when this one subscribes.
        this.resumeSubscription = privacyController
                .checkForNewLegals(false, BaseActivity_MembersInjector.createAdIdInfoSupplier(this))
                .doOnSubscribe(new DatePickerCallback(this))
                .subscribe();

        brightnessController.maximizeBrightness();
        // Resetting the counter before loadWallet gives each resume a fresh set of load retries.
        loadAttempts = 0;
        updateActivationsText();
        viewModel.loadWallet();
        EventBus.getDefault().post(new WalletOpenedEvent());
        analyticsController.setCurrentScreen(this, ScreenName.Kundenkarte);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts the lottery status check, then disposes the three subscriptions not tied to
        // onResume; resumeSubscription is handled in onPause.
        EventBus.getDefault().post(new CheckLotteryStatusEvent());

        RxUtils.disposeQuietly(activationsSubscription);
        RxUtils.disposeQuietly(walletStateSubscription);
        RxUtils.disposeQuietly(profileSubscription);
    }

    /**
     * The activations row opens the list of activated coupons.
     */
    static final class ActivationsClickListener implements View.OnClickListener {
        private final WalletActivity activity;

        ActivationsClickListener(WalletActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, ActivationsActivity.class));
        }
    }

    /**
     * Shows the toolbar's title only while the app bar is collapsed, as the app's other app bar
     * listeners (DorriLiaAppBarListener, LotteryStatusOffsetListener) do; a bar that cannot
     * collapse (scroll range 0) counts as collapsed, so its title stays.
     */
    static final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private final WalletActivity activity;

        AppBarOffsetListener(WalletActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Example: with a total scroll range of 200, an offset of -200 counts as collapsed and
            // shows the title, while -150 clears it.
            final boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            activity.setToolbarTitle(collapsed ? activity.getString(R.string.customer_card) : "");
        }
    }

    /**
     * The savings row: shows what the user has saved with redeemed coupons (the profile's
     * amountSaved) once the stored profile is read; nothing without a stored profile.
     */
    static final class ProfileLoadedConsumer implements Consumer<Optional<UserProfileEntity>> {
        private final WalletActivity activity;

        ProfileLoadedConsumer(WalletActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Optional<UserProfileEntity> profile) {
            if (profile.isPresent()) {
                Toast.makeText(activity, activity.getString(R.string.format_coupon_redeemed_savings,
                        profile.get().getAmountSaved()), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A new legals check replaces the one from the previous resume, as in MainActivity.
     */
    static final class DatePickerCallback implements Consumer<Disposable> {
        private final WalletActivity activity;

        DatePickerCallback(WalletActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Disposable disposable) {
            // Runs during subscribe, before onResume assigns the new Disposable, so the field
            // still holds the previous resume's check, and that one is disposed.
            RxUtils.disposeQuietly(activity.resumeSubscription);
        }
    }
}
