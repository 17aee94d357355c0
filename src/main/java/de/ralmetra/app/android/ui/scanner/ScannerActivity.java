/*
 * Screen that scans barcodes through the ZXing intent integration and, in coupon mode, lists the
 * coupons saved so far. onCreate sets up the list and, when online, opens the scanner once;
 * startCameraScan asks for camera permission first when needed. A scanned code returns through
 * onActivityResult. In coupon mode it is looked up via ScannerManager and handled by
 * ScanResultConsumer; in product mode the activity finishes. scannedCouponIds survives recreation
 * and drives both the list reload and whether a failure reopens the scanner.
 */
package de.ralmetra.app.android.ui.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.ScannerManager;
import de.ralmetra.app.android.databinding.ScannerActivityBinding;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder;
import de.ralmetra.lifecycle.SyncOnResume;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class ScannerActivity extends Hilt_ScannerActivity {

    public static final int SENTINEL = 0;

    /**
     * True until the first automatic scan starts. It is saved with the instance state, so
     * recreating the activity does not open the scanner again.
     */
    public boolean showInitialScanner = true;

    public RecyclerView recyclerView;
    public LoadingView loadingView;

    /**
     * Kept so onPause can dispose the latest list load and coupon lookup.
     */
    public LambdaObserver couponsObserver;
    public LambdaObserver couponLookupObserver;

    /**
     * Ids of coupons saved in this session, in scan order. They are restored from saved state in
     * onCreate and passed to the coupon manager to reload the list.
     */
    public ArrayList scannedCouponIds;

    /**
     * Set once in onCreate from the intent's "mode" extra. It decides the toolbar text, the
     * offline message and what a scanned code does.
     */
    public Mode mode;

    public IntentIntegrator scanIntegrator;

    @Inject
    public ScannerManager scannerManager;
    @Inject
    public CouponManager couponManager;
    @Inject
    public World world;
    @Inject
    public Tracking tracking;
    @Inject
    public BannerViewControllerFactory bannerViewControllerFactory;
    @Inject
    public CouponDisplayModelFactory couponDisplayModelFactory;
    @Inject
    public CouponPresenterFactory couponPresenterFactory;
    @Inject
    public CouponSearchSettingsHolder couponSearchSettingsHolder;
    @Inject
    public SystemTimeProvider systemTimeProvider;
    @Inject
    public ImageLoaderWithCoil imageLoader;

    @Override
    public final void onMaintenanceCheck() {
        // Registers for the event bus so onEvent receives navigation events; onPause unregisters.
        EventsKt.register(this);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new SyncOnResume());
        final ScannerActivityBinding binding = ScannerActivityBinding.inflate(getLayoutInflater());
        loadingView = binding.loadingView.loadingView;
        recyclerView = binding.recyclerView;
        // Action 1 makes the button start a new camera scan, while the toolbar's action 0 below
        // goes back.
        binding.fab.setOnClickListener(new ScannerClickListener(this, 1));

        setContentView(binding.getRootLayout());
        // A missing or unknown extra falls back to SCAN_COUPONS.
        mode = Mode.fromString(getIntent().getStringExtra("mode"));

        final Toolbar toolbar = binding.toolbar.toolbar;
        toolbar.setTitle(Mode.getToolbarTextRes(mode));
        toolbar.setNavigationOnClickListener(new ScannerClickListener(this, 0));

        // Set insets
        EdgeToEdgeCompatKt.applyRespect(toolbar, RespectSafeSpaceStrategy.PaddingTop.INSTANCE);

        scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setOrientationLocked(false);

        // Both values are restored only from a saved state. A fresh start keeps showInitialScanner
        // true and begins with an empty id list.
        final ArrayList savedCouponIds =
                savedInstanceState != null ? (ArrayList) savedInstanceState.getSerializable("scannedCouponIds") : null;
        if (savedInstanceState != null) {
            showInitialScanner = savedInstanceState.getBoolean("showInitialScanner", showInitialScanner);
        }
        scannedCouponIds = savedCouponIds != null ? savedCouponIds : new ArrayList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // ScanResultConsumer casts this adapter back to LegacyCouponsAdapter when new coupon data
        // arrives.
        final LegacyCouponsAdapter adapter = new LegacyCouponsAdapter(this, recyclerView, null, null,
                null, null,
                couponManager, world, systemTimeProvider, tracking, bannerViewControllerFactory,
                couponPresenterFactory, couponSearchSettingsHolder, null, null, imageLoader);
        recyclerView.setAdapter(adapter);

        EdgeToEdgeCompatKt.applyRespectWithOffset(
                recyclerView,
                RespectSafeSpaceStrategy.MarginBottom.INSTANCE,
                16
        );

        // Loads the restored ids, so after recreation the list reappears without a new scan.
        loadScannedCoupons();

        if (world.getConnection().isInternetAvailable()) {
            if (showInitialScanner) {
                // Cleared before the scan starts, so the flag is already false when
                // onSaveInstanceState runs while the scanner is in front.
                showInitialScanner = false;
                startCameraScan();
            }
        } else {
            final DialogBuilder.Alert alert =
                    DialogBuilder.Companion.createAlert(this, getString(R.string.scanner_offline_message, getString(Mode.getTitleRes(mode))));
            // With action 0, dismissing the offline alert finishes the activity.
            alert.setOnDismissListener(new DialogClickListener(this, 0));
            alert.show();
        }
    }

    public final void startCameraScan() {
        // Request code 100 must match the case in onRequestPermissionsResult, which calls back
        // here once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanIntegrator.initiateScan();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA}, 100);
        }
    }

    /**
     * Ends loading and shows the generic lookup error. With nothing scanned yet, the scanner
     * reopens after a failure instead of leaving an empty list. Once the list has entries, it
     * stays on screen.
     */
    public final void onCouponLookupFailed() {
        final String message = getString(R.string.scanner_coupon_error);
        loadingView.setLoading(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (scannedCouponIds.isEmpty()) {
            startCameraScan();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable because the field is an ArrayList; onCreate reads it back with
        // getSerializable.
        outState.putSerializable("scannedCouponIds", scannedCouponIds);
        outState.putBoolean("showInitialScanner", showInitialScanner);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results of other requests, and those are ignored
        // here.
        final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            final String contents = scanResult.getContents();
            if (!TextUtils.isEmpty(contents)) {
                // Only codes made of digits go on; for example "4006381333931" is accepted, while
                // "ABC-1" shows the invalid-code toast and reopens the scanner.
                if (TextUtils.isDigitsOnly(contents)) {
                    final Intent resultIntent = new Intent();
                    // The result is set for every accepted code, before the mode is checked, so
                    // both modes report it.
                    setResult(2143, resultIntent);
                    if (Mode.SCAN_COUPONS.equals(mode)) {
                        loadingView.setLoading(true);
                        // The lookup runs with the loading view shown. Its outcome reaches
                        // ScanResultConsumer action 0 on the main thread, and errors take the same
                        // path as a failed lookup.
                        final Observable observable = scannerManager.scanCoupon(contents)
                                .observeOn(AndroidSchedulers.mainThread());
                        final LambdaObserver observer = new LambdaObserver<>(new ScanResultConsumer(this, 0),
                                error -> {
                                    Timber.e((Throwable) error, "Coupon lookup failed");
                                    // A failed lookup ends loading like a coupon that is not found.
                                    onCouponLookupFailed();
                                },
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        observable.subscribe(observer);
                        couponLookupObserver = observer;
                    } else {
                        // In product mode the code is added to the result intent under "ean", and
                        // the screen closes without a lookup.
                        resultIntent.putExtra("ean", contents);
                        finish();
                    }
                } else {
                    Toast.makeText(this, R.string.scanner_invalid_code, Toast.LENGTH_SHORT).show();
                    startCameraScan();
                }
            } else {
                // Empty contents mean the scan was cancelled or read nothing. The activity closes
                // only when no coupon has been saved yet; otherwise the list stays.
                if (scannedCouponIds.isEmpty()) {
                    this.finish();
                }
            }
        }
    }

    public final void loadScannedCoupons() {
        // Queries every id in scannedCouponIds each time, so the whole list is handed over again
        // after each successful scan. Results reach ScanResultConsumer action 1 on the main
        // thread.
        final Observable observable = scannerManager.getCouponManager()
                .getCouponsObservable(scannedCouponIds)
                .observeOn(AndroidSchedulers.mainThread());
        final LambdaObserver observer = new LambdaObserver<>(new ScanResultConsumer(this, 1),
                error -> Timber.e((Throwable) error, "Loading the scanned coupons failed"),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        couponsObserver = observer;
    }

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grant array, as when the request is interrupted, counts as a denial and
                // closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraScan();
                } else {
                    Toast.makeText(this, R.string.scanner_camera_permission_denied, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Disposing on pause drops any pending lookup or list result, so neither reaches the views
        // while the activity is paused.
        RxStreamsKt.disposeQuietly(couponLookupObserver);
        RxStreamsKt.disposeQuietly(couponsObserver);

        EventsKt.unregister(this);
    }

    @Subscribe
    public void onEvent(final MainNavigationController.GlobalActionEvent event) {
        BaseBundle args = null;
        // Only a ById event carries a bundle. Any other event, or a ById event without a bundle,
        // shows the general error.
        if (event instanceof MainNavigationController.GlobalActionEvent.ById) {
            args = ((MainNavigationController.GlobalActionEvent.ById) event).getBundle();
        }

        if (args != null) {
            // Opens the coupon's details in the main screen's coupons tab, the same target as the
            // already-scanned dialog.
            final String id = args.getString("id");
            final Intent intent = MainActivity.Companion.createIntentForTab(this,
                    MainNavigationController.Tab.COUPONS,
                    R.id.to_couponDetails, false);
            intent.putExtra("id", id);
            intent.putExtra("showButton", true);
            startActivity(intent);
        } else {
            ErrorHandler.INSTANCE.showGeneralError(this);
        }
    }

    public enum Mode {
        /**
         * SCAN_COUPONS uses the coupon title and toolbar strings, while SCAN_PRODUCT uses the
         * product title string for both.
         */
        SCAN_COUPONS, SCAN_PRODUCT(0);

        @StringRes
        private final int title;
        @StringRes
        private final int toolbarText;

        Mode() {
            this.title = R.string.scanner_title_coupons;
            this.toolbarText = R.string.scanner_toolbar_coupons;
        }

        Mode(final int variant) {
            this.title = R.string.scanner_title_product;
            this.toolbarText = R.string.scanner_title_product;
        }

        @StringRes
        public static int getTitleRes(final Mode m) {
            return m.title;
        }

        @StringRes
        public static int getToolbarTextRes(final Mode m) {
            return m.toolbarText;
        }

        /**
         * Matches the constant name exactly and case-sensitively, so null, "scan_product" or any
         * unknown value yields SCAN_COUPONS.
         */
        public static Mode fromString(final String value) {
            for (final Mode mode : Mode.values()) {
                if (mode.name().equals(value)) {
                    return mode;
                }
            }

            return SCAN_COUPONS;
        }
    }
}
