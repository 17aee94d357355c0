/*
 * Binds the lottery claim screen: an animation, an image, a placeholder area, a close button,
 * several text views and an included loading layout. Both inflate methods end in bind, which looks
 * up each child by id in a fixed order and throws on the first one missing, so a constructed
 * binding has every field set. The loading include is exposed as its own LoadingViewDefaultBinding
 * instead of a plain View, so callers reach its inner views through that nested object.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import de.ralmetra.app.android.R;

public final class FragmentLotteryClaimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView footerText;

  /**
   * Nested binding built from the view found under R.id.loading, not that raw view itself.
   */
  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final ImageView lotteryImage;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textShake;

  @NonNull
  public final TextView textTitle;

  private FragmentLotteryClaimBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull Button closeButton,
      @NonNull TextView footerText,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull ImageView lotteryImage,
      @NonNull RelativeLayout placeholder,
      @NonNull TextView textHint,
      @NonNull TextView textShake,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.footerText = footerText;
    this.loading = loading;
    this.lotteryImage = lotteryImage;
    this.placeholder = placeholder;
    this.textHint = textHint;
    this.textShake = textShake;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; it is attached only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lottery_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryClaimBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id keeps the last id tried,
    // which is the missing one.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is null-checked first and then passed to
      // LoadingViewDefaultBinding.bind. Anything that call throws leaves this method before
      // lottery_image and the later views are searched.
      LoadingViewDefaultBinding binding_loading = LoadingViewDefaultBinding.bind(loading);

      id = R.id.lottery_image;
      ImageView lotteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      RelativeLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_shake;
      TextView textShake = ViewBindings.findChildViewById(rootView, id);
      if (textShake == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // binding_loading, not the raw loading view, fills the loading field; the cast to
      // FrameLayout needs the layout's root to be one.
      return new FragmentLotteryClaimBinding((FrameLayout) rootView, animationView, closeButton, footerText, binding_loading, lotteryImage, placeholder, textHint, textShake, textTitle);
    }
    // Example: with animation_view, close_button and footer_text present but no loading view, id
    // is R.id.loading and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
