package de.ralmetra.app.android.login;

import de.ralmetra.app.android.ui.login.LoginActivityOld;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.splash.SplashScreen;

import icepick.Icepick;
import icepick.State;

/**
 * An overlay that slides its login container up from below while fading its own background colour
 * in. visible and showWithoutRegistration survive state restore through Icepick.
 */
public class LoginView extends RelativeLayout
{
  @BindView(R.id.loginContainer)
  ViewGroup loginContainer;
  @State boolean         showWithoutRegistration;
  @BindView(R.id.useAppText)
  View                   useAppText;
  @State boolean         visible;
  @BindView(R.id.s1_signin_button)
  View          withoutRegistrationButton;

  public LoginView(Context paramContext)
  {
    super(paramContext);
    initViews();
  }

  public LoginView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews();
  }

  public LoginView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initViews();
  }

  /**
   * Animates from the current colour to paramColor. A null background starts from 0, which is
   * transparent, and a background that is not a ColorDrawable fails the cast.
   */
  private void animateBackgroundColor(int paramColor, int paramDuration)
  {
    ColorDrawable localColorDrawable = (ColorDrawable) getBackground();
    ValueAnimator localValueAnimator = ObjectAnimator.ofInt(this, "backgroundColor", new int[] { localColorDrawable != null ? localColorDrawable.getColor() : 0, paramColor });
    // ArgbEvaluator blends each channel separately. Plain int interpolation between two colours
    // would pass through unrelated hues.
    ArgbEvaluator localArgbEvaluator = new ArgbEvaluator();
    localValueAnimator.setEvaluator(localArgbEvaluator);
    long l = paramDuration;
    localValueAnimator.setDuration(l);
    localValueAnimator.start();
  }

  private void hideLogin(int paramInt)
  {
    ViewGroup localViewGroup = this.loginContainer;
    float[] arrayOfFloat = new float[1];
    // Shifting the container down by the overlay's full height moves it out of the overlay's
    // bounds.
    float f = getHeight();
    arrayOfFloat[0] = f;
    ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(localViewGroup, View.TRANSLATION_Y, arrayOfFloat);
    long l = paramInt;
    localObjectAnimator.setDuration(l);
    localObjectAnimator.start();
    animateBackgroundColor(0, paramInt);
    // Clickability follows visibility, so a hidden overlay stops catching taps.
    setLoginVisible(false);
  }

  // Hides the login at once; the given duration is ignored.
  static void hideWithoutAnimation(LoginView paramLoginView, int paramInt)
  {
    paramLoginView.hideLogin(0);
  }

  private void initViews()
  {
    LayoutInflater.from(getContext()).inflate(R.layout.login_view, this, true);
    ButterKnife.bind(this);
    LoginLayoutChangeListener localLoginLayoutChangeListener = new LoginLayoutChangeListener(this);
    this.loginContainer.addOnLayoutChangeListener(localLoginLayoutChangeListener);
  }

  private void setLoginVisible(boolean paramBoolean)
  {
    this.visible = paramBoolean;
    setClickable(paramBoolean);
  }

  private void showLogin(int paramInt)
  {
    // In without-registration mode, the without-registration button and useAppText are hidden.
    if(this.showWithoutRegistration)
    {
      this.withoutRegistrationButton.setVisibility(View.GONE);
      this.useAppText.setVisibility(View.GONE);
    }
    else
    {
      this.withoutRegistrationButton.setVisibility(View.VISIBLE);
      this.useAppText.setVisibility(View.VISIBLE);
    }
    ViewGroup localViewGroup = this.loginContainer;
    float[] arrayOfFloat = new float[1];
    // A translation of 0 returns the container to its laid-out position.
    float f = 0.0F;
    arrayOfFloat[0] = f;
    ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(localViewGroup, View.TRANSLATION_Y, arrayOfFloat);
    long l = paramInt;
    localObjectAnimator.setDuration(l);
    // Only showing decelerates; hiding uses the animator's default interpolator.
    DecelerateInterpolator localDecelerateInterpolator = new DecelerateInterpolator();
    localObjectAnimator.setInterpolator(localDecelerateInterpolator);
    localObjectAnimator.start();
    Context localContext = getContext();
    int i = ContextCompat.getColor(localContext, R.color.login_background);
    animateBackgroundColor(i, paramInt);
    setLoginVisible(true);
  }

  // Shows the login at once; the given duration is ignored.
  static void showWithoutAnimation(LoginView paramLoginView, int paramInt)
  {
    paramLoginView.showLogin(0);
  }

  public final void hide()
  {
    // 600 ms, the same duration used by an outer tap and by showWithoutRegistrationMode.
    hideLogin(600);
  }

  public final boolean isVisible()
  {
    return this.visible;
  }

  /**
   * Bound to the root view, so a tap that no inner clickable child handles closes the login.
   */
  @OnClick
  void onOuterLayoutClick()
  {
    hideLogin(600);
  }

  @Override
  public void onRestoreInstanceState(Parcelable paramParcelable)
  {
    // Icepick wraps the parent state in a Bundle, so it must unwrap it before the superclass sees
    // it.
    Parcelable localParcelable = Icepick.restoreInstanceState(this, paramParcelable);
    super.onRestoreInstanceState(localParcelable);
  }

  @Override
  protected Parcelable onSaveInstanceState()
  {
    Parcelable localParcelable = super.onSaveInstanceState();
    return Icepick.saveInstanceState(this, localParcelable);
  }

  @OnClick({R.id.s1_emaillogin_button})
  public void startMailRegistration()
  {
    // The cast fails unless the view's context is an Activity itself.
    Activity localActivity = (Activity) getContext();
    Context localContext = getContext();
    Intent localIntent = LoginActivityOld.createIntent(localContext, true, false);
    localActivity.startActivity(localIntent);
  }

  @OnClick({R.id.s1_signin_button})
  public void startWithoutRegistration()
  {
    Activity localActivity = (Activity) getContext();
    Intent localIntent = SplashScreen.Intents.newIntent(localActivity);
    localActivity.startActivity(localIntent);
  }

  /**
   * The argument is ignored. This always sets without-registration mode and shows the login over
   * 600 ms.
   */
  public final void showWithoutRegistrationMode(boolean paramBoolean)
  {
    this.showWithoutRegistration = true;
    showLogin(600);
  }
}
