/*
 * Drives the lottery claim screen. The presenter delivers a LotteryClaimDisplayModel; if it
 * carries an animation, the screen shows a bag image and asks the user to shake the phone, and
 * otherwise it opens the result screen at once. A shake, a tap on the animation or a tap on the
 * shake_bag text plays the Lottie animation, and when it ends a two second timer opens the result
 * activity. Returning from that activity finishes this one. Shake detection, animator listeners
 * and the timer are torn down in onPause and rebuilt in onResume, so an animation that finished
 * while paused still leads to the result.
 */
package de.ralmetra.app.android.lottery.claim;

import android.animation.Animator;
import android.app.ActivityOptions;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.squareup.seismic.ShakeDetector;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultDisplayModel;
import android.animation.AnimatorListenerAdapter;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableTimer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LotteryClaimActivity extends PresenterActivity implements LotteryClaimDisplay {

	public static final int NONE = 0;

	@Inject
	Picasso picasso;

	@BindView(R.id.shake_the_bag)
	TextView headlineTextView;

	@BindView(R.id.hold_phone_and_shake)
	View subTextView;

	@BindView(R.id.lottery_image)
	ImageView lotteryImage;

	@BindView(R.id.loading_view)
	LoadingView loadingView;

	@BindView(R.id.animation)
	LottieAnimationView animationView;

	@BindView(R.id.close_button)
	View closeButton;

	@BindView(R.id.shake_not_working)
	View shakeNotWorking;

	@BindView(R.id.shake_bag)
	TextView shakeBag;

	@BindView(R.id.placeholder_view)
	View placeholderView;

	/**
	 * Carries shakeBag's visibility across recreation: it defaults to VISIBLE, is written just
	 * before saving, and is applied to both shake hint views in onCreate.
	 */
	@State
	int savedShakeTextVisibility = View.VISIBLE;

	private PlaceholderViewController placeholderController;
	private ShakeDetector shakeDetector;

	/**
	 * Pending delay before the result screen. It is kept so onPause and navigateToResult can
	 * cancel it, and onAnimationClicked reads it to tell whether the animation has already
	 * finished once.
	 */
	private Disposable timerSubscription;

	/**
	 * Fires once per registration: it unregisters itself on end so a later replay cannot schedule
	 * a second navigation, then starts the delay.
	 */
	private final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationEnd(Animator animator) {
			animationView.removeAnimatorListener(this);
			scheduleResultNavigation();
		}
	};

	/**
	 * Null until the presenter calls showDisplayModel; until then onResume and navigateToResult
	 * leave the screen alone.
	 */
	private LotteryClaimDisplayModel displayModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.lottery_claim_activity);
		Injector.getAppComponent().injectLotteryClaimActivity(this);

		placeholderView.setBackgroundColor(getResources().getColor(R.color.white));
		placeholderController = new PlaceholderViewController(placeholderView);

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

		// Applying the restored value keeps the shake hints hidden after recreation if the
		// animation had already been played.
		if (savedInstanceState != null) {
			Icepick.restoreInstanceState(this, savedInstanceState);
			shakeNotWorking.setVisibility(savedShakeTextVisibility);
			shakeBag.setVisibility(savedShakeTextVisibility);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Listeners and detection were removed in onPause, so they are rebuilt here; before the
		// first display model arrives there is nothing to resume.
		if (displayModel != null) {
			if (shakeDetector != null && animationView != null && isAnimationUnstarted()) {
				startShakeDetection();
			}

			if (animationView != null) {
				// A progress of exactly 1.0 means the animation ended while paused and its end
				// callback was lost with the removed listener, so the delay is scheduled directly
				// instead of waiting for an end that will not come.
				if (animationView.getProgress() == 1.0f) {
					scheduleResultNavigation();
				} else {
					animationView.addAnimatorListener(animatorListener);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		// Stops the sensor, drops every animator listener and cancels the timer, so nothing
		// navigates while the screen is not in front.
		super.onPause();
		if (shakeDetector != null) {
			shakeDetector.stop();
		}
		animationView.removeAllAnimatorListeners();
		RxUtils.disposeQuietly(timerSubscription);
	}

	private void startShakeDetection() {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The detector is created once and reused, so a resume only restarts sensor listening with
		// the same callback.
		if (shakeDetector == null) {
			shakeDetector = new ShakeDetector(() -> onShake(LotteryClaimActivity.this));
		}
		shakeDetector.start(sensorManager);
	}

	/**
	 * Plays the animation, then stops listening so that further shakes cannot restart it.
	 */
	public static void onShake(final LotteryClaimActivity activity) {
		activity.playClaimAnimation();

		if (activity.shakeDetector != null) {
			activity.shakeDetector.stop();
		}
	}

	@Override
	protected Presenter createPresenter() {
		// getStringExtra returns null if the intent has no "lottery id" extra.
		return new LotteryClaimPresenter(this, getIntent().getStringExtra("lottery id"));
	}

	@Override
	public void showDisplayModel(LotteryClaimDisplayModel displayModel) {
		this.displayModel = displayModel;
		LotteryClaimPresenter.AnimationDisplayModel animationExtra = displayModel.getAnimationDisplayModel();
		// Without an animation model there is nothing to shake for, so the flow skips straight to
		// the result screen.
		if (animationExtra != null) {
			startShakeDetection();
			animationView.setAnimationFromJson(animationExtra.getAnimationUrl(),animationExtra.getAnimationType());
			animationView.addLottieOnCompositionLoadedListener(animationExtra.getCompositionListener());
			animationView.addAnimatorListener(animatorListener);

			// getDimension returns pixels as a float and the cast truncates it, so 240.75 becomes
			// 240; that value is used as both width and height for the resized image URL.
			int maxSize = (int) getResources().getDimension(R.dimen.lottery_claim_image_size);
			picasso
					.load(ImageUtils.buildResizedUrl(this.displayModel.getImageUrl(), maxSize, maxSize))
					.into(lotteryImage, null);
			// Lego lotteries get their own headline and button text, and all other lotteries share
			// the generic strings.
			if (this.displayModel.isLegoLottery()) {
				headlineTextView.setText(R.string.lottery_lego_claim_shake_the_bag);
				shakeBag.setText(R.string.lottery_lego_claim_shake_bag);
			} else {
				headlineTextView.setText(R.string.lottery_claim_shake_the_bag);
				shakeBag.setText(R.string.lottery_claim_shake_bag);
			}
			headlineTextView.setVisibility(View.VISIBLE);
			subTextView.setVisibility(View.VISIBLE);
			shakeNotWorking.setVisibility(View.VISIBLE);
			shakeBag.setVisibility(View.VISIBLE);
		} else {
			navigateToResult();
		}
	}

	/**
	 * True only before the first play, when the animation is not running and its progress is
	 * exactly 0; the tap and shake_bag handlers use it so they start the animation only once.
	 */
	private boolean isAnimationUnstarted() {
		return !animationView.isAnimating() && animationView.getProgress() == 0f;
	}

	private void playClaimAnimation() {
		animationView.playAnimation();
		shakeBag.setVisibility(View.GONE);
		shakeNotWorking.setVisibility(View.GONE);
	}

	public void navigateToResult() {
		// Cancelling first stops a pending delay from opening the result a second time after a tap
		// has already done so.
		RxUtils.disposeQuietly(timerSubscription);
		if (displayModel != null) {
			final View mainContentView = findViewById(android.R.id.content);
			Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			// setFillAfter keeps the content faded out after the animation ends, so the claim
			// screen stays hidden behind the incoming result screen.
			animation.setFillAfter(true);
			mainContentView.startAnimation(animation);

			LotteryClaimResultDisplayModel resultDisplayModel = LotteryClaimResultDisplayModel.from(displayModel);
			Intent intent = BaseActivity.createIntent(this, "de.ralmetra.app.android.lottery.result");
			intent.putExtra("lottery claim", Parcels.wrap(resultDisplayModel));
			Bundle options = ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, R.anim.keep_visible).toBundle();
			// Request code 7002 is matched in onActivityResult, which finishes this activity when
			// the result screen returns.
			startActivityForResult(intent, 7002, options);
		}
	}

	// opens the result two seconds after the animation has finished
	private void scheduleResultNavigation() {
		TimeUnit unit = TimeUnit.SECONDS;
		Scheduler scheduler = Schedulers.computation();
		Objects.requireNonNull(unit, "unit is null");
		Objects.requireNonNull(scheduler, "scheduler is null");
		// The timer completes on the computation scheduler, and observeOn moves the
		// navigateToResult call to the main thread because that call starts view animations and an
		// activity. The disposable is stored so that it can be cancelled later.
		this.timerSubscription = new CompletableTimer(2L, unit, scheduler)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::navigateToResult);
	}

	@Override
	public void showLoading(boolean isLoading) {
		if (isLoading) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 7002) {
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@OnClick(R.id.animation)
	void onAnimationClicked() {
		// Before the first play, a tap is an alternative to shaking; once a delay has been
		// scheduled, a tap skips the rest of the wait.
		if (isAnimationUnstarted()) {
			playClaimAnimation();
		} else if (timerSubscription != null) {
			navigateToResult();
		}
	}

	@OnClick(R.id.close_button)
	void onCloseClick() {
		finish();
	}

	@OnClick(R.id.shake_bag)
	void onShakeBagClick() {
		// Lets the user start the animation without shaking, and is ignored once the animation has
		// started.
		if (isAnimationUnstarted()) {
			playClaimAnimation();
		}
	}

	@Override
	public void showFallback(LotteryClaimFallback lotteryClaimFallback) {
		PlaceholderViewController.Config.Builder configBuilder = new PlaceholderViewController.Config.Builder();

		configBuilder
				.setTitleText(getString(lotteryClaimFallback.getTitleRes()))
				.setMessageText(getString(lotteryClaimFallback.getMessageRes()))
				.setButtonText(getString(lotteryClaimFallback.getButtonTextRes()))
				.setButtonClickListener(v -> {
					// The button text resource decides the action: back closes the screen, retry
					// hides the placeholder and asks the presenter to load again, and any other
					// value does nothing.
					if (lotteryClaimFallback.getButtonTextRes() == R.string.back) {
						finish();
					} else if (lotteryClaimFallback.getButtonTextRes() == R.string.retry) {
						placeholderController.hide();
						((LotteryClaimPresenter) getPresenter()).load();
					}
				})
				.setCloseClickListener(e -> finish());

		placeholderController.render(configBuilder.build());
		placeholderController.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		((LotteryClaimPresenter) getPresenter()).saveInstanceState(outState);
		//store shake text visibility manually because this is no part of the presenter
		savedShakeTextVisibility = shakeBag.getVisibility();
		// savedShakeTextVisibility must be updated before this call, because Icepick writes the
		// field's value as it is at this moment.
		Icepick.saveInstanceState(LotteryClaimActivity.this, outState);
	}
}
