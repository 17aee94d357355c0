/*
 * Loads a coupon by the id passed in the launching intent and shows a loading indicator while the
 * request runs. onCreate inflates the view binding, wires the button to close the screen and
 * injects the coupon manager and image loader. It then subscribes to the coupon lookup on an IO
 * thread, with results delivered on the main thread. The subscription is kept so that onDestroy
 * can release it.
 */
package de.ralmetra.app.android.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.databinding.BirthdaySplashActivityBinding;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BirthdaySplashActivity extends BaseActivity {
    @Inject
    CouponManager couponManager2;
    @Inject
    Picasso picasso;

    ImageView imageView;
    LoadingView loadingView;

    /**
     * Handle to the coupon request started in onCreate; released in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BirthdaySplashActivityBinding binding = BirthdaySplashActivityBinding.inflate(getLayoutInflater());
        imageView = binding.splash;
        loadingView = binding.layoutLoadingView.loadingView;
        binding.button.setOnClickListener(v -> finish());
        setContentView(binding.getRoot());
        // Injection must come before couponManager2 is used on the next lines; otherwise that
        // field would still be null.
        Injector.getAppComponent().injectBirthdaySplashActivity(this);
        // A missing extra gives a null id, which is passed to getCouponById as is.
        String id = getIntent().getStringExtra("coupon id");
        // The loaded coupon goes to BirthdayUploadCallback and errors go to
        // CouponLoadErrorConsumer. Completion hides the loading view, and the fourth handler does
        // nothing.
        disposable = couponManager2.getCouponById(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                new BirthdayUploadCallback(this),
                new CouponLoadErrorConsumer(this),
                (Action) () -> loadingView.setVisibility(View.GONE),
                Functions.emptyConsumer()
        );
        // The loader is made visible after subscribing; because results are posted to the main
        // thread, the completion handler that hides it cannot run before this line.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading starts only in onCreate, so the request is released only when the activity is destroyed.
        RxUtils.disposeQuietly(disposable);
    }
}
