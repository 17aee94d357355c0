/*
 * Rx consumer that applies the results of ScannerActivity's two streams to its UI. With action 0
 * it gets one ScanCouponResult from a coupon lookup. It then shows the already-scanned dialog,
 * records the new coupon, shows a backend message, or takes the generic failure path. Any other
 * action gets the list of scanned coupons, turns each into a display model and hands them to the
 * list adapter.
 */
package de.ralmetra.app.android.ui.scanner;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.business.coupon.ScanCouponResult;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter;
import de.ralmetra.app.android.ui.shared.SharedSwitchFunction;
import de.ralmetra.app.android.ui.shared.view.DialogBuilder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class ScanResultConsumer implements Consumer {

    public final int action;
    public final ScannerActivity activity;

    public ScanResultConsumer(final ScannerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object event) {
        switch (action) {
            case 0:
                final ScanCouponResult scanResult = (ScanCouponResult) event;
                switch (scanResult.result) {
                    // Both already-exists results get the same dialog. Its negative button opens
                    // the stored coupon's details in the main screen's coupons tab, and its
                    // positive button starts a new scan.
                    case ALREADY_EXITS_AND_NOT_REDEEMED:
                    case ALREADY_EXITS_AND_REDEEMED:
                        activity.loadingView.setLoading(false);
                        final DialogBuilder.Confirm c = DialogBuilder.Companion.createConfirm(R.string.scanner_coupon_already_scanned_message, activity);
                        c.setNegativeProvider((kotlin.jvm.functions.Function1) new SharedSwitchFunction(9));
                        c.setNegativeListener((dialog, which) -> {
                            // Shows the coupon scanned before in the coupons tab.
                            final Intent intent = MainActivity.Companion.createIntentForTab(activity,
                                    MainNavigationController.Tab.COUPONS, R.id.to_couponDetails, false);
                            intent.putExtra("id", scanResult.coupon.getCouponId());
                            intent.putExtra("showButton", true);
                            activity.startActivity(intent);
                        });
                        c.setTitleRes(R.string.scanner_coupon_already_scanned_title);
                        c.setPositiveListener(new DialogClickListener(activity, 1));
                        c.setCancelable(true);
                        c.create();
                        break;
                    case OK:
                        activity.loadingView.setLoading(false);
                        final Coupon coupon = scanResult.coupon;
                        // Recording the id first makes the reload below include the new coupon. It
                        // also stops onCouponLookupFailed from reopening the scanner, because the
                        // list is no longer empty.
                        activity.scannedCouponIds.add(coupon.getCouponId());
                        activity.loadScannedCoupons();
                        Toast.makeText(activity, activity.getString(R.string.scanner_coupon_saved), Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case ERROR_FROM_BACKEND:
                        final String backendMessage = scanResult.message;
                        // A non-empty backend message is shown as it is. A null or empty one falls
                        // through to default, which shows the generic error and applies its rescan
                        // rule.
                        if (!TextUtils.isEmpty(backendMessage)) {
                            activity.loadingView.setLoading(false);
                            Toast.makeText(activity, backendMessage, Toast.LENGTH_SHORT).show();
                            break;
                        }
                    default:
                        activity.onCouponLookupFailed();
                }
                break;
            default:
                final List<Coupon> coupons = (List<Coupon>) event;
                // A null list leaves the adapter untouched.
                if (coupons != null) {
                    final ArrayList couponViewModels = new ArrayList<>();
                    // Null entries are skipped, and each other coupon is inserted at index 0,
                    // which reverses the stream order: coupons [a, b, c] end up as [c, b, a].
                    for (final Coupon coupon : coupons) {
                        if (coupon == null) {
                            continue;
                        }

                        // Newest coupon first.
                        couponViewModels.add(0, activity.couponDisplayModelFactory.create(coupon));
                    }

                    final RecyclerView recyclerView = activity.recyclerView;
                    if (recyclerView != null) {
                        try {
                            // The cast throws when the adapter is of another type; the exception
                            // is caught and logged and the list stays as it was. A missing adapter
                            // is skipped without a log.
                            BaseCouponsAdapter adapter = (LegacyCouponsAdapter) recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.updateData(couponViewModels);
                            }
                        } catch (ClassCastException e) {
                            Timber.e(e, "Adapter is not a CouponsAdapter", new Object[0]);
                        }
                    }
                }
        }
    }
}
