/*
 * Lets the user scan barcodes with the ZXing camera intent. In coupon mode each scanned EAN
 * becomes a coupon in a list; in product mode the EAN is returned to the caller. onCreate picks
 * the mode from the "mode" extra, restores saved state, loads the coupons already scanned and
 * starts the first scan when online. Camera results arrive in onActivityResult, which either hands
 * the EAN to ScannerManager and routes the answer through handleScanResult, or finishes with the
 * EAN. Camera permission is requested with code 100 and answered in onRequestPermissionsResult.
 */
package de.ralmetra.app.android.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.ScanCouponResult;
import de.ralmetra.app.android.coupon.ScannerManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import icepick.Icepick;
import icepick.State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class ScannerActivity extends BaseActivity {

    public static final int NO_INDEX = 0;
    @Inject ScannerManager scannerManager;
    @Inject NetworkMonitor networkMonitor;
    /**
     * Primary keys of the coupons scanned in this session; never null after onCreate, and read by
     * the list loader.
     */
    @State ArrayList<Long> scannedCouponIds;
    /**
     * Starts true and is set to false before the first automatic scan, so a recreated activity
     * does not open the camera again.
     */
    @State boolean showInitialScanner = true;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.loading_view) LoadingView loadingView;
    IntentIntegrator intentIntegrator;
    /**
     * Both disposables are disposed in onPause, so a scan or list load that finishes while paused
     * does not update the screen.
     */
    private Disposable scanDisposable;
    private Disposable couponsDisposable;
    private Mode mode;

    /**
     * With an empty list the camera reopens at once; once coupons have been scanned, the user
     * stays on the list.
     */
    private void showScanNotFound() {
        showError(getString(R.string.scan_coupon_not_found));

        if (this.scannedCouponIds.isEmpty()) {
            this.requestCameraScan();
        }
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @OnClick(R.id.actionButton)
    void onAddActionButtonClick() {
        this.requestCameraScan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Default mode, used when the extra is missing or matches no enum name.
        Mode mode = Mode.SCAN_COUPONS;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scanner_activity);
        // Fields are injected before the views are bound and before any code below reads
        // networkMonitor or scannerManager.
        Injector.getAppComponent().injectScannerActivity(this);
        ButterKnife.bind(this, getWindow().getDecorView());

        // The extra is matched against enum names exactly, so "SCAN_PRODUCT" selects product mode,
        // while a lowercase or unknown value keeps SCAN_COUPONS.
        String modeString = getIntent().getStringExtra("mode");
        for (Mode entry : Mode.values()) {
            if (entry.name().equals(modeString)) {
                mode = entry;
                break;
            }
        }
        this.mode = mode;
        setToolbarTitleRes(this.mode.headerRes);


        intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setOrientationLocked(false);

        // Restore runs after the field defaults, so saved values replace showInitialScanner's
        // initial true; on a fresh start nothing changes.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // A fresh start has no saved list, so an empty one is created here.
        if (scannedCouponIds == null) {
            scannedCouponIds = new ArrayList<>();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new CouponsAdapter(this, recyclerView));

        // Also runs on recreation, so coupons scanned before a rotation appear again.
        loadScannedCoupons();

        if (mode.equals(Mode.SCAN_COUPONS)) {
            EventBus.getDefault().post(new CouponScannerOpenedEvent());
        }

        // When offline, the dialog names the mode's title, its positive button finishes the
        // activity, and no scan is started.
        if (networkMonitor.isOnline()) {
            if (showInitialScanner) {
                showInitialScanner = false;
                requestCameraScan();
            }
        } else {
            DialogBuilder.Alert builder = DialogBuilder.alertWithMessage(this,
                    getString(R.string.scanner_no_internet_connection,
                            getString(mode.titleRes)));

            builder.setPositiveListener((dialog, which) -> finish());
            builder.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxUtils.disposeQuietly(scanDisposable);
        RxUtils.disposeQuietly(couponsDisposable);
    }

    /**
     * Takes the activity as a parameter. The OK case appends the coupon's primary key and reloads
     * the whole list from scannedCouponIds.
     */
    public static void handleScanResult(ScannerActivity activity, ScanCouponResult result) {
        switch (result.getResult()) {
            case OK:
                activity.hideLoading();
                Coupon coupon = result.getCoupon();
                activity.scannedCouponIds.add(coupon.getPrimary());
                activity.loadScannedCoupons();
                Toast.makeText(activity, activity.getString(R.string.scan_coupon_success),
                        Toast.LENGTH_SHORT).show();
                break;
            // The error cases go through showError, which also hides the loading view.
            case COUPON_ALREADY_ADDED:
                activity.showError(activity.getString(R.string.scan_coupon_duplicate));
                break;
            case COUPON_ALREADY_REDEEMED:
                activity.showError(activity.getString(R.string.scan_coupon_duplicate_redeemed));
                break;
            // default sits before EAN_SCAN_ONLY but only catches values that no case names, so
            // EAN_SCAN_ONLY still reaches its own branch.
            case NO_COUPON:
            default:
                activity.showScanNotFound();
                break;
            case EAN_SCAN_ONLY:
                String barcode = result.getBarcode();
                // An EAN-only result shows the raw barcode in a toast; an empty barcode is treated
                // as not found.
                if (!TextUtils.isEmpty(barcode)) {
                    activity.hideLoading();
                    Toast.makeText(activity, barcode, Toast.LENGTH_SHORT).show();
                } else {
                    activity.showScanNotFound();
                }
                break;
        }
    }

    /**
     * Without camera permission no scan starts. The permission answer comes back to
     * onRequestPermissionsResult with code 100, which calls this method again.
     */
    private void requestCameraScan() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            intentIntegrator.initiateScan();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        }
    }

    private void loadScannedCoupons() {
        CouponManager couponManager = scannerManager.getCouponManager();

        // The lambda captures the list object, so the query reads whatever ids it holds when the
        // io thread runs.
        final List<Long> scannedCouponIds = this.scannedCouponIds;
        Callable<List<Coupon>> callable = () -> couponManager.getCouponsByIds(scannedCouponIds);
        // The query runs on the io scheduler and the adapter is updated on the main thread. Each
        // result replaces all items, and a failure is only logged, leaving the old items in place.
        couponsDisposable = new ObservableFromCallable<>(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coupons -> {
                            final List<CouponDisplayModel> displayModels = new ArrayList<>();
                            for (Coupon coupon : coupons) {
                                displayModels.add(CouponsDisplayController.toDisplayModel(coupon));
                            }
                            ((CouponsAdapter) recyclerView.getAdapter()).setCouponItems(displayModels);
                        }, throwable -> Timber.e(throwable, "Could not load the scanned coupons"),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public void showError(String value) {
        hideLoading();
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not from the ZXing scan, and those
        // are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return;
        }
        final String ean = result.getContents();
        // An empty result means the scan was cancelled: with no coupons yet the activity closes,
        // otherwise the list stays open.
        if (TextUtils.isEmpty(ean)) {
            if (scannedCouponIds.isEmpty()) {
                finish();
            }
            return;
        }

        // Only digit strings count as an EAN; a QR code holding a URL, for example, shows a toast
        // and the camera opens again.
        if (!TextUtils.isDigitsOnly(ean)) {
            Toast.makeText(this, R.string.scan_not_a_ean_message, Toast.LENGTH_SHORT).show();
            requestCameraScan();
            return;
        }

        final Intent resultIntent = new Intent();
        // The result code is set before branching, so both modes report 2143; only product mode
        // puts the "ean" extra on that intent before finishing.
        setResult(2143, resultIntent);

        if (Mode.SCAN_COUPONS.equals(mode)) {
            loadingView.setVisibility(View.VISIBLE);
            // The loading view stays visible until handleScanResult or the error handler hides it;
            // a failed request is treated as not found.
            scanDisposable = scannerManager.scanEan(ean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(scanResult -> handleScanResult(this, scanResult),
                            throwable -> {
                                Timber.e(throwable, "Scanning the EAN failed");
                                showScanNotFound();
                            },
                            Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            resultIntent.putExtra("ean", ean);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array counts as a denial, which shows a toast and closes
                // the activity.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    requestCameraScan();
                } else {
                    Toast.makeText(this, R.string.no_camera_permission, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes scannedCouponIds and showInitialScanner into the bundle through
        // ScannerActivity$$Icepick.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * titleRes names the mode in the offline message and headerRes becomes the toolbar title;
     * SCAN_PRODUCT uses one string for both.
     */
    public enum Mode {
        SCAN_COUPONS(R.string.title_coupon_scanner, R.string.scanned_coupons),
        SCAN_PRODUCT(R.string.title_product_scanner);
        @StringRes
        private final int titleRes;
        @StringRes
        private final int headerRes;

        Mode(@StringRes int titleRes, @StringRes int headerRes) {
            this.titleRes = titleRes;
            this.headerRes = headerRes;
        }

        Mode(@StringRes int titleRes) {
            this.titleRes = titleRes;
            this.headerRes = titleRes;
        }
    }
}
