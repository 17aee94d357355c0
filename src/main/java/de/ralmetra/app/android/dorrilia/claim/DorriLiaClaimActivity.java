/*
 * Claim screen that plays a shake animation and then opens the result screen.
 * DorriLiaClaimPresenter drives it through DorriLiaClaimDisplay: showResult stores the model and,
 * when animation data is present, loads the Lottie JSON, starts shake detection and shows the
 * prompts. A shake or a tap on the animation or the prompt plays the animation. Its end schedules
 * a two-second timer that calls navigateToResult, which fades out and starts the result activity
 * for a result; that result finishes this screen. onPause stops the detector, detaches listeners
 * and cancels the timer, and onResume restores them.
 */
package de.ralmetra.app.android.dorrilia.claim;

import android.animation.Animator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.squareup.seismic.ShakeDetector;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel;
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import android.animation.AnimatorListenerAdapter;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import icepick.Icepick;
import icepick.State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableTimer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

public class DorriLiaClaimActivity extends PresenterActivity implements DorriLiaClaimDisplay {

    /**
     * Request code for the result screen; onActivityResult finishes this activity when this code
     * comes back, whatever the result code.
     */
    public static final int REQUEST_CODE_RESULT = 7002;

    @BindView(R.id.animation)
    LottieAnimationView animationView;
    @BindView(R.id.close_button)
    View closeButton;
    @BindView(R.id.shake_the_bag)
    TextView headlineTextView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.lottery_image)
    ImageView lotteryImage;
    @BindView(R.id.placeholder_view)
    View placeholderView;
    @BindView(R.id.shake_bag)
    TextView shakeBag;
    @BindView(R.id.shake_not_working)
    View shakeNotWorking;
    @BindView(R.id.hold_phone_and_shake)
    View subTextView;

    @Inject
    Picasso picasso;

    /**
     * Visibility of the shake prompts carried across recreation by Icepick; read from shakeBag on
     * save and applied to both prompts in onCreate.
     */
    @State
    int savedShakeTextVisibility = View.VISIBLE;

    private PlaceholderViewController placeholderController;
    /**
     * Last model passed to showResult; while it is null, navigateToResult only cancels the timer
     * and onResume skips its work.
     */
    private DorriLiaClaimDisplayModel displayModel;
    /**
     * Created lazily by startShakeDetection and reused; non-null means detection was started at
     * least once.
     */
    private ShakeDetector shakeDetector;
    /**
     * Pending two-second navigation timer; it is not cleared after disposal, so non-null means a
     * timer was scheduled at some point.
     */
    private Disposable timerDisposable;

    /**
     * Removes itself when the animation ends, so the timer is scheduled once per attach;
     * showResult and onResume attach it, onPause removes it.
     */
    private final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            animationView.removeAnimatorListener(this);
            scheduleResultNavigation();
        }
    };

    public static Intent createIntent(@NonNull final Context context,
                                      @NonNull final String lotteryDiscountId,
                                      @Nullable final DorriLiaTiersInfo tiersInfo) {
        final Intent intent = BaseActivity.createIntent(
                context,
                "de.ralmetra.app.android.dorrilia.claim"
        );
        intent.putExtra("lottery id", lotteryDiscountId);
        intent.putExtra("tiersInfo", Parcels.wrap(tiersInfo));
        // CLEAR_TOP with SINGLE_TOP reuses an existing claim activity in the task instead of
        // stacking a second one, removing anything above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected Presenter createPresenter() {
        return new DorriLiaClaimPresenter(this);
    }

    @Override
    public void showFallback(final DorriLiaClaimFallback fallback) {
        final PlaceholderViewController selectBagsFragment = placeholderController;
        final PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
        builder.setTitleText(getString(fallback.getTitleRes()));
        builder.setMessageText(getString(fallback.getMessageRes()));
        builder.setButtonText(getString(fallback.getButtonTextRes()));
        // The button's string resource chooses the action: back finishes the screen, retry hides
        // the placeholder and asks the presenter to load the claim again, and any other resource
        // does nothing. With the current fallbacks, NO_TICKETS_AVAILABLE finishes and the two
        // error cases retry.
        builder.setButtonClickListener(v -> {
            if (fallback.getButtonTextRes() == R.string.back) {
                finish();
            } else if (fallback.getButtonTextRes() == R.string.retry) {
                placeholderController.hide();
                ((DorriLiaClaimPresenter) getPresenter()).loadClaim();
            }
        });
        builder.setCloseClickListener(e -> finish());
        selectBagsFragment.render(builder.build());
        selectBagsFragment.show();
    }

    @Override
    public void showLoading(final boolean loading) {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        // Any result from the result screen ends the claim flow, so returning from it never shows
        // this screen again.
        if (requestCode == REQUEST_CODE_RESULT) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.animation)
    void onAnimationClicked() {
        // Progress 0 while not animating means the animation has not started, so it starts.
        // Otherwise, once a navigation timer exists, a tap skips the remaining wait and navigates
        // now; a tap mid-animation before the timer does nothing.
        if (!animationView.isAnimating() && animationView.getProgress() == 0) {
            playShakeAnimation();
        } else if (timerDisposable != null) {
            navigateToResult();
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout is set and fields are injected before super.onCreate, and placeholderView is
        // used right away, so the views must be bound once setContentView returns.
        setContentView(R.layout.dorrilia_claim_activity);
        Injector.getAppComponent().injectDorriLiaClaimActivity(this);
        placeholderView.setBackgroundColor(getResources().getColor(R.color.white));
        placeholderController = new PlaceholderViewController(placeholderView);
        // Light status bar icons over a transparent, app-drawn status bar; FLAG_TRANSLUCENT_STATUS
        // must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for setStatusBarColor to take
        // effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
            shakeNotWorking.setVisibility(savedShakeTextVisibility);
            shakeBag.setVisibility(savedShakeTextVisibility);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shake listening, the end listener and the pending timer are all released while paused;
        // onResume restores the listener or the timer.
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        animationView.removeAllAnimatorListeners();
        RxUtils.disposeQuietly(timerDisposable);
    }

    public void navigateToResult() {
        // Cancels a pending timer so a tap and the timer cannot both open the result screen.
        RxUtils.disposeQuietly(timerDisposable);
        // Without a model nothing happens beyond the timer cancel.
        if (displayModel != null) {
            final View view = findViewById(android.R.id.content);
            final Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            // fillAfter keeps the content faded out while the result activity opens over it.
            animation.setFillAfter(true);
            view.startAnimation(animation);
            final DorriLiaClaimResultDisplayModel resultDisplayModel = DorriLiaClaimResultDisplayModel.from(displayModel);
            final DorriLiaClaimPresenter presenter = (DorriLiaClaimPresenter) getPresenter();

            final Intent intent = BaseActivity.createIntent(this, "de.ralmetra.app.android.dorrilia.result");
            // The result screen gets the converted claim model, plus the presenter's tiersInfo
            // under the same "tiersInfo" key that createIntent uses.
            intent.putExtra("lottery claim", Parcels.wrap(resultDisplayModel));
            intent.putExtra("tiersInfo", Parcels.wrap(presenter.tiersInfo));
            final Bundle bundle = ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, R.anim.keep_visible).toBundle();
            startActivityForResult(intent, REQUEST_CODE_RESULT, bundle);
        }
    }

    /**
     * Acts only after a result has been shown. Shake detection restarts only if a detector was
     * created earlier and the animation has not started yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (displayModel != null) {
            if (shakeDetector != null && !animationView.isAnimating() && animationView.getProgress() == 0) {
                startShakeDetection();
            }
            if (animationView != null) {
                // Progress 1 means the animation already finished, so the end listener would never
                // fire and the timer is scheduled directly; otherwise the listener is re-attached
                // to catch the end.
                if (animationView.getProgress() == 1) {
                    scheduleResultNavigation();
                } else {
                    animationView.addAnimatorListener(animatorListener);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        ((DorriLiaClaimPresenter) getPresenter()).saveState(outState);
        savedShakeTextVisibility = shakeBag.getVisibility();
        Icepick.saveInstanceState(this, outState);
    }

    @OnClick(R.id.shake_bag)
    void onShakeBagClick() {
        if (!animationView.isAnimating() && animationView.getProgress() == 0) {
            playShakeAnimation();
        }
    }

    /**
     * Called from the detector callback; stopping the detector after the first shake keeps later
     * shakes from replaying the animation.
     */
    public static void onShakeDetected(final DorriLiaClaimActivity activity) {
        activity.playShakeAnimation();
        if (activity.shakeDetector != null) {
            activity.shakeDetector.stop();
        }
    }

    private void playShakeAnimation() {
        animationView.playAnimation();
        shakeBag.setVisibility(View.GONE);
        shakeNotWorking.setVisibility(View.GONE);
    }

    private void scheduleResultNavigation() {
        // Two-second delay on the computation scheduler, delivered on the main thread so
        // navigateToResult can touch views; the disposable is kept so onPause and taps can cancel
        // it.
        timerDisposable = new CompletableTimer(2L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DorriLiaClaimActivity.this::navigateToResult);
    }

    private void startShakeDetection() {
        final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(() -> onShakeDetected(DorriLiaClaimActivity.this));
        }
        shakeDetector.start(sensorManager);
    }

    @Override
    public void showResult(final DorriLiaClaimDisplayModel returnBagsDisplayModel) {
        displayModel = returnBagsDisplayModel;
        final DorriLiaAnimationHelper.AnimationDisplayModel animationDisplayModel = returnBagsDisplayModel.getAnimationDisplayModel();
        // if animation exists
        if (animationDisplayModel != null) {
            startShakeDetection();
            // Lottie takes the JSON from description and uses title as its cache key; action runs
            // once the composition has loaded.
            animationView.setAnimationFromJson(animationDisplayModel.description, animationDisplayModel.title);
            animationView.addLottieOnCompositionLoadedListener(animationDisplayModel.action);
            animationView.addAnimatorListener(animatorListener);
            picasso.load(displayModel.getImageUrl()).into(lotteryImage, null);
            headlineTextView.setText(R.string.lottery_claim_shake_the_bag);
            shakeBag.setText(R.string.lottery_claim_shake_bag);
            headlineTextView.setVisibility(View.VISIBLE);
            subTextView.setVisibility(View.VISIBLE);
            shakeNotWorking.setVisibility(View.VISIBLE);
            shakeBag.setVisibility(View.VISIBLE);
        } else {
            // Without animation data the screen goes straight to the result, skipping the shake
            // step.
            navigateToResult();
        }
    }
}
