/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * itself becomes the binding's root. inflate requires the parent, inflates the layout into it and
 * calls bind on the parent, which finds eight views by id in order. The view found under
 * lpsv_payment_success_card is passed to ScLayoutPaymentSuccessCardBinding.bind, so that field
 * holds a nested binding rather than a raw view. A view that cannot be found ends the lookups with
 * a NullPointerException naming its id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.user.feedback.UserFeedbackView;
import nl.dionsegijn.konfetti.KonfettiView;

public final class ScLayoutPaymentSuccessViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent was given to inflate, or whatever view was given
   * to bind, rather than a view of a fixed class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View lpsvBackground;

  @NonNull
  public final FrameLayout lpsvCardContainer;

  @NonNull
  public final FrameLayout lpsvContentContainer;

  @NonNull
  public final AppCompatButton lpsvDoneButton;

  @NonNull
  public final KonfettiView lpsvKonfettiView;

  @NonNull
  public final AppCompatImageView lpsvPaymentSuccessBadge;

  /**
   * Holds the binding that ScLayoutPaymentSuccessCardBinding.bind returned for the card view, so
   * the card's children are reached through it.
   */
  @NonNull
  public final ScLayoutPaymentSuccessCardBinding lpsvPaymentSuccessCard;

  @NonNull
  public final UserFeedbackView lpsvUserFeedbackView;

  private ScLayoutPaymentSuccessViewBinding(@NonNull View rootView, @NonNull View lpsvBackground, @NonNull FrameLayout lpsvCardContainer, @NonNull FrameLayout lpsvContentContainer, @NonNull AppCompatButton lpsvDoneButton, @NonNull KonfettiView lpsvKonfettiView, @NonNull AppCompatImageView lpsvPaymentSuccessBadge, @NonNull ScLayoutPaymentSuccessCardBinding lpsvPaymentSuccessCard, @NonNull UserFeedbackView lpsvUserFeedbackView) {
    this.rootView = rootView;
    this.lpsvBackground = lpsvBackground;
    this.lpsvCardContainer = lpsvCardContainer;
    this.lpsvContentContainer = lpsvContentContainer;
    this.lpsvDoneButton = lpsvDoneButton;
    this.lpsvKonfettiView = lpsvKonfettiView;
    this.lpsvPaymentSuccessBadge = lpsvPaymentSuccessBadge;
    this.lpsvPaymentSuccessCard = lpsvPaymentSuccessCard;
    this.lpsvUserFeedbackView = lpsvUserFeedbackView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated views go directly into parent; a
   * null parent fails at once.
   */
  @NonNull
  public static ScLayoutPaymentSuccessViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails before inflation, with the message "parent", instead of somewhere
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, so no
    // separate addView is needed.
    inflater.inflate(R.layout.sc_layout_payment_success_view, parent);
    // Binding starts at parent, so lookups cover all of parent's children, including any it held
    // before this call; a matching id earlier in parent's child order is found first.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutPaymentSuccessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lpsv_background;
      View lpsvBackground = ViewBindings.findChildViewById(rootView, id);
      if (lpsvBackground == null) {
        break missingId;
      }

      id = R.id.lpsv_card_container;
      FrameLayout lpsvCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (lpsvCardContainer == null) {
        break missingId;
      }

      id = R.id.lpsv_content_container;
      FrameLayout lpsvContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lpsvContentContainer == null) {
        break missingId;
      }

      id = R.id.lpsv_done_button;
      AppCompatButton lpsvDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (lpsvDoneButton == null) {
        break missingId;
      }

      id = R.id.lpsv_konfetti_view;
      KonfettiView lpsvKonfettiView = ViewBindings.findChildViewById(rootView, id);
      if (lpsvKonfettiView == null) {
        break missingId;
      }

      id = R.id.lpsv_payment_success_badge;
      AppCompatImageView lpsvPaymentSuccessBadge = ViewBindings.findChildViewById(rootView, id);
      if (lpsvPaymentSuccessBadge == null) {
        break missingId;
      }

      id = R.id.lpsv_payment_success_card;
      // The card is first found as a plain View and is wrapped only after the null check.
      View lpsvPaymentSuccessCard = ViewBindings.findChildViewById(rootView, id);
      if (lpsvPaymentSuccessCard == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates from this line, outside the missing-id
      // path at the end of the method.
      ScLayoutPaymentSuccessCardBinding binding_lpsvPaymentSuccessCard = ScLayoutPaymentSuccessCardBinding.bind(lpsvPaymentSuccessCard);

      id = R.id.lpsv_user_feedback_view;
      UserFeedbackView lpsvUserFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (lpsvUserFeedbackView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new ScLayoutPaymentSuccessViewBinding(rootView, lpsvBackground, lpsvCardContainer, lpsvContentContainer, lpsvDoneButton, lpsvKonfettiView, lpsvPaymentSuccessBadge, binding_lpsvPaymentSuccessCard, lpsvUserFeedbackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
