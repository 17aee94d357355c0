/*
 * Connects LotteryClaimActivity to its layout. The constructor looks up each required view in the
 * source view, casts it to the field's type where needed and assigns it. For the animation, close
 * button and shake_bag views it also installs click listeners that call onAnimationClicked,
 * onCloseClick and onShakeBagClick. unbind reverses this by clearing the fields and listeners, and
 * then lets the base binding clear its own.
 */
package de.ralmetra.app.android.lottery.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LotteryClaimActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private LotteryClaimActivity target;

  /**
   * The click views are kept separately so that unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View closeButtonClickView;

  private View animationClickView;

  private View shakeBagClickView;

  @UiThread
  public LotteryClaimActivity_ViewBinding(final LotteryClaimActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not a LottieAnimationView; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.animation, "field 'animationView' and method 'onAnimationClicked'");
    target.animationView = Utils.castView(view, R.id.animation, "field 'animationView'", LottieAnimationView.class);
    animationClickView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnimationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = view;
    closeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.headlineTextView = Utils.castView(Utils.findRequiredView(source, R.id.shake_the_bag, "field 'headlineTextView'"), R.id.shake_the_bag, "field 'headlineTextView'", TextView.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.lotteryImage = Utils.castView(Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'"), R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    view = Utils.findRequiredView(source, R.id.shake_bag, "field 'shakeBag' and method 'onShakeBagClick'");
    target.shakeBag = Utils.castView(view, R.id.shake_bag, "field 'shakeBag'", TextView.class);
    shakeBagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShakeBagClick();
      }
    });
    target.shakeNotWorking = Utils.findRequiredView(source, R.id.shake_not_working, "field 'shakeNotWorking'");
    target.subTextView = Utils.findRequiredView(source, R.id.hold_phone_and_shake, "field 'subTextView'");
  }

  @Override
  public void unbind() {
    LotteryClaimActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.closeButton = null;
    target.headlineTextView = null;
    target.loadingView = null;
    target.lotteryImage = null;
    target.placeholderView = null;
    target.shakeBag = null;
    target.shakeNotWorking = null;
    target.subTextView = null;

    animationClickView.setOnClickListener(null);
    animationClickView = null;
    closeButtonClickView.setOnClickListener(null);
    closeButtonClickView = null;
    shakeBagClickView.setOnClickListener(null);
    shakeBagClickView = null;

    // The base binding clears its own fields last, after this class has released the activity's
    // views and listeners.
    super.unbind();
  }
}
