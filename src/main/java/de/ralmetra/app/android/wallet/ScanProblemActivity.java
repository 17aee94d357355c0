/*
 * Shows the account id and a list of coupons built from the coupon and account streams, and hides
 * the list section when there is nothing to show. onCreate inflates the layout, binds views,
 * injects dependencies, sets up the list with its adapter and starts the subscription. onResume
 * starts a new subscription only when there is none or the old one is unsubscribed, and onPause
 * hands it to DisposableUtils. Each emission goes to showCoupons and each error goes to
 * logLoadError.
 */
package de.ralmetra.app.android.wallet;

import rx.Subscription;

import android.os.Bundle;
import android.support.design.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountSession;
import de.ralmetra.app.android.account.AccountSource;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.CouponMapper;
import de.ralmetra.app.android.coupon.CouponRepository;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.coupon.MissingCouponsAdapter;
import de.ralmetra.app.android.data.ProfileDataSource;
import de.ralmetra.app.android.util.DisposableUtils;

import h.ao;
import h.bl;

public class ScanProblemActivity extends BaseActivity {

    @Inject AccountSession accountSession;
    @Inject AccountSource accountSource;
    @Inject ProfileDataSource settings;
    @Inject CouponRepository couponRepository;

    @BindView(R.id.missing_coupons_list) RecyclerView couponsList;
    @BindView(R.id.missing_coupons_view) LinearLayout missingCouponsView;
    @BindView(R.id.account_id) TextView textViewAccountID;

    /**
     * Set in onCreate and possibly replaced in onResume; onResume reads its state to decide
     * whether a new subscription is needed.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_problem_activity);

        // Binding must come after setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        Injector.get().inject(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setLogo(null);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        couponsList.setLayoutManager(layoutManager);

        @SuppressWarnings("unchecked") final MissingCouponsAdapter missingCouponsAdapter = new MissingCouponsAdapter(
                this, "Probleme beim einscannen");
        couponsList.setAdapter(missingCouponsAdapter);

        final String accountId = accountSession.getAccountId();
        // The substrings need at least nine characters, and a shorter id throws
        // StringIndexOutOfBoundsException; for example 123456789012 is shown as 1234 56789 012.
        if (accountId != null) {
            // Show the account id in groups of four, five and the rest
            textViewAccountID.setText(
                    String.format("%s %s %s", accountId.substring(0, 4), accountId.substring(4, 9), accountId.substring(9)));
        }

        // Both streams are passed to ao.a together with the b_2 constructor; results go to
        // showCoupons and failures go to logLoadError.
        subscription = ao.a(couponRepository.observeCoupons(), accountSource.observeAccount(), b_2::new)
                .a(h.a.b.a_2.a())
                .a(this::showCoupons, this::logLoadError);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts coupon and account updates after a pause.
        if (subscription == null || subscription.isUnsubscribed()) {
            // On the first resume after onCreate, that subscription is not yet unsubscribed, so
            // this check keeps it instead of adding a second one.
            subscription = ao.a(couponRepository.observeCoupons(), accountSource.observeAccount(), b_2::new)
                    .a(h.a.b.a_2.a())
                    .a(this::showCoupons, this::logLoadError);
        }
    }

    /**
     * Shows the section and hands the mapped coupons to the adapter only when an adapter is set
     * and coupons.a() is non-empty. Otherwise it only hides the section, and the adapter keeps
     * whatever items it had. The cast relies on the adapter set in onCreate being a
     * CouponsAdapter.
     */
    private void showCoupons(final b_2 coupons) {
        final RecyclerView.Adapter adapter = couponsList.getAdapter();
        if (adapter != null && coupons.a().size() != 0) {
            missingCouponsView.setVisibility(View.VISIBLE);
            //noinspection unchecked
            ((CouponsAdapter) adapter).setCoupons(CouponMapper.map(coupons));
        } else {
            missingCouponsView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes this activity, a fixed message and the error to com.c.a.a.a_2.a.
     */
    private void logLoadError(final Throwable throwable) {
        com.c.a.a.a_2.a(this, "updateData failed", throwable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume relies on isUnsubscribed afterwards to decide whether to subscribe again.
        DisposableUtils.unsubscribe(subscription);
    }
}
