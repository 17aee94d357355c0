/*
 * Binds the screen shown after a lottery claim: a back control, a proceed button, and pairs of
 * title, coupon-count and image views. bind finds all eight children by id in a fixed order and
 * throws on the first missing one, so each field of a built binding is set. inflate only builds
 * the tree and defers to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentLotteryClaimResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backButton;

  /**
   * coupon_count and coupon_count_view are separate ids, so couponCount and couponCountView are
   * two distinct required views; the lottery_image and title pairs below work the same way.
   */
  @NonNull
  public final TextView couponCount;

  @NonNull
  public final TextView couponCountView;

  @NonNull
  public final ImageView lotteryImage;

  @NonNull
  public final ImageView lotteryImageView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  private FragmentLotteryClaimResultBinding(@NonNull FrameLayout rootView,
      @NonNull View backButton,
      @NonNull TextView couponCount,
      @NonNull TextView couponCountView,
      @NonNull ImageView lotteryImage,
      @NonNull ImageView lotteryImageView,
      @NonNull Button proceedButton,
      @NonNull TextView title,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.couponCount = couponCount;
    this.couponCountView = couponCountView;
    this.lotteryImage = lotteryImage;
    this.lotteryImageView = lotteryImageView;
    this.proceedButton = proceedButton;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryClaimResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryClaimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; with attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lottery_claim_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryClaimResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can report exactly which view
    // was absent.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coupon_count;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.coupon_count_view;
      TextView couponCountView = ViewBindings.findChildViewById(rootView, id);
      if (couponCountView == null) {
        break missingId;
      }

      id = R.id.lottery_image;
      ImageView lotteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImage == null) {
        break missingId;
      }

      id = R.id.lottery_image_view;
      ImageView lotteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImageView == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and happens only after every
      // lookup has passed.
      return new FragmentLotteryClaimResultBinding((FrameLayout) rootView, backButton, couponCount, couponCountView, lotteryImage, lotteryImageView, proceedButton, title, titleView);
    }
    // Example: if back_button and coupon_count exist but coupon_count_view does not, id is
    // R.id.coupon_count_view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
