/*
 * Screen listing the user's redeemed coupons. onCreate binds the views, gets the coupon manager
 * injected and installs the list adapter. Each onStart shows the loading view, shows the cached
 * coupons first and then starts a sync whose result replaces them. If reading the cache fails, the
 * error is logged and the sync runs anyway, and sync errors go to a NavigateUpListener built on
 * this activity. onStop disposes the subscription stored in loadDisposable.
 */
package de.ralmetra.app.android.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.RedeemedCouponManager;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.RedeemedCouponsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

import timber.log.Timber;

public class PurchaseActivity extends BaseActivity {

    /**
     * Compared with the coupon count: a size equal to it means the list is empty.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.empty_list_view)
    LinearLayout emptyListView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    RedeemedCouponManager redeemedCouponManager;

    /**
     * Holds only the most recently started subscription; loadCoupons overwrites the one that
     * onStart stored, so onStop disposes whichever was stored last.
     */
    private Disposable loadDisposable;

    private void loadCoupons() {
        // The false argument is passed through to syncCoupons unchanged; its effect is decided
        // inside RedeemedCouponManager. observeOn moves delivery to the main thread, because
        // showCoupons touches views.
        loadDisposable = redeemedCouponManager
                .syncCoupons(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoupons, new NavigateUpListener(this), Functions.EMPTY_ACTION);
    }

    /**
     * The cast relies on onCreate having installed a RedeemedCouponAdapter; any other adapter
     * would throw ClassCastException here.
     */
    private void showCoupons(final RedeemedCouponsResponse response) {
        loadingView.setVisibility(View.GONE);
        ((RedeemedCouponAdapter) recyclerView.getAdapter()).updateCoupons(response);
        // updateCoupons has already replaced a null list with an empty one, so after that call
        // this check is in practice a size test: zero coupons shows the empty view.
        if (response.getCoupons() == null || response.getCoupons().size() == DEFAULT_VALUE) {
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            emptyListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        setToolbarTitleRes(R.string.purchase_activity_title);
        // Binding must come before anything that touches the bound views, and injection before
        // onStart, which uses redeemedCouponManager.
        ButterKnife.bind(this, getWindow().getDecorView());
        Injector.getAppComponent().injectPurchaseActivity(this);

        // The adapter injects its own Picasso in its constructor, so it can be created at any time
        // after setContentView.
        recyclerView.setAdapter(new RedeemedCouponAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadingView.setVisibility(View.VISIBLE);
        // Each cached value is shown and then triggers a fresh sync, so the list first shows
        // stored data and is later replaced by the server result.
        loadDisposable = redeemedCouponManager.getCachedRedeemedCoupons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                           showCoupons(response);
                           loadCoupons();
                       },
                        e -> {
                            // A cache failure still falls through to the network sync, so the
                            // screen is not left empty just because local data could not be read.
                            Timber.e(e, "load data failed: %s", e.getMessage());
                            loadCoupons();
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops delivery into showCoupons after the activity has stopped; the next onStart starts
        // the cached read over again.
        RxUtils.disposeQuietly(loadDisposable);
    }

}
