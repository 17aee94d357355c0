/*
 * Overlay that slides a login panel up into place and back down, fading its own background between
 * transparent and the login_background colour. showLogin and hideLogin animate loginContainer's
 * translationY and the background together, and record the visible flag, which also makes the
 * overlay clickable only while shown. The root view's click hides it, and the two buttons start
 * mail registration or the splash screen without registration. Both @State flags are saved and
 * restored with the view state through Icepick.
 */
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

public class LoginView extends RelativeLayout
{
  @BindView(R.id.loginContainer)
  ViewGroup loginContainer;
  /**
   * When true, showLogin hides the without-registration button and the use-app text; otherwise it
   * shows both.
   */
  @State boolean         showWithoutRegistration;
  @BindView(R.id.useAppText)
  View                   useAppText;
  /**
   * Records whether showLogin or hideLogin ran last; it is saved and restored with the view state.
   */
  @State boolean         visible;
  @BindView(R.id.s1_signin_button)
  View          withoutRegistrationButton;

  public LoginView(Context context)
  {
    super(context);
    initViews();
  }

  public LoginView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public LoginView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Animates from the current colour to color. A null background starts from 0, which is
   * transparent, and a background that is not a ColorDrawable fails the cast.
   */
  private void animateBackgroundColor(int color, int duration)
  {
    ColorDrawable background = (ColorDrawable) getBackground();
    ValueAnimator animator = ObjectAnimator.ofInt(this, "backgroundColor", new int[] { background != null ? background.getColor() : 0, color });
    // The animated property is "backgroundColor", so each frame calls setBackgroundColor;
    // ArgbEvaluator blends each colour channel instead of interpolating the packed int.
    ArgbEvaluator evaluator = new ArgbEvaluator();
    animator.setEvaluator(evaluator);
    animator.setDuration(duration);
    animator.start();
  }

  private void hideLogin(int duration)
  {
    ViewGroup container = this.loginContainer;
    float[] translation = new float[1];
    // Translating by the view's full height moves the container below the bottom edge; for
    // example, a 1920 px tall view moves it down by 1920.
    translation[0] = getHeight();
    ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, translation);
    animator.setDuration(duration);
    animator.start();
    // A target of 0 makes the background fully transparent.
    animateBackgroundColor(0, duration);
    // Turning clickable off stops the hidden overlay from consuming touches.
    setLoginVisible(false);
  }

  // Hides the login at once; the given duration is ignored.
  static void hideWithoutAnimation(LoginView loginView, int duration)
  {
    loginView.hideLogin(0);
  }

  private void initViews()
  {
    LayoutInflater.from(getContext()).inflate(R.layout.login_view, this, true);
    // This runs after inflation so the @BindView ids exist; the listener below needs
    // loginContainer to be bound.
    ButterKnife.bind(this);
    LoginLayoutChangeListener layoutChangeListener = new LoginLayoutChangeListener(this);
    this.loginContainer.addOnLayoutChangeListener(layoutChangeListener);
  }

  private void setLoginVisible(boolean visible)
  {
    this.visible = visible;
    setClickable(visible);
  }

  private void showLogin(int duration)
  {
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
    ViewGroup container = this.loginContainer;
    float[] translation = new float[1];
    // Zero returns the container to its laid-out position; the DecelerateInterpolator slows it as
    // it arrives.
    translation[0] = 0.0F;
    ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, translation);
    animator.setDuration(duration);
    DecelerateInterpolator interpolator = new DecelerateInterpolator();
    animator.setInterpolator(interpolator);
    animator.start();
    animateBackgroundColor(ContextCompat.getColor(getContext(), R.color.login_background), duration);
    // visible is set at once, not when the animation ends, so isVisible is already true while the
    // panel slides in.
    setLoginVisible(true);
  }

  // Shows the login at once; the given duration is ignored.
  static void showWithoutAnimation(LoginView loginView, int duration)
  {
    loginView.showLogin(0);
  }

  public final void hide()
  {
    // 600 ms is the duration used by every animated show and hide in this view.
    hideLogin(600);
  }

  public final boolean isVisible()
  {
    return this.visible;
  }

  @OnClick
  void onOuterLayoutClick()
  {
    hideLogin(600);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state)
  {
    // Icepick restores the flags first and returns the parent's part of the state for super.
    Parcelable superState = Icepick.restoreInstanceState(this, state);
    super.onRestoreInstanceState(superState);
  }

  @Override
  protected Parcelable onSaveInstanceState()
  {
    // The order mirrors restore: the super state is saved first, then wrapped with the flags.
    Parcelable superState = super.onSaveInstanceState();
    return Icepick.saveInstanceState(this, superState);
  }

  @OnClick({R.id.s1_emaillogin_button})
  public void startMailRegistration()
  {
    // This cast requires the view's context to be an Activity.
    Activity activity = (Activity) getContext();
    Context context = getContext();
    Intent intent = LoginActivityOld.createIntent(context, true, false);
    activity.startActivity(intent);
  }

  @OnClick({R.id.s1_signin_button})
  public void startWithoutRegistration()
  {
    Activity activity = (Activity) getContext();
    Intent intent = SplashScreen.Intents.newIntent(activity);
    activity.startActivity(intent);
  }

  public final void showWithoutRegistrationMode(boolean paramBoolean)
  {
    this.showWithoutRegistration = true;
    showLogin(600);
  }
}
