/*
 * Binds the views of the sc_fragment_pay_at_cash_register layout to typed fields, so a screen can
 * reach them without repeated id lookups. A caller gets an instance either from inflate, which
 * builds the view tree and hands its root to bind, or from bind directly with a tree it already
 * has. bind looks up nine required child views by id in a fixed order. It stops at the first one
 * that is absent and throws with that view's resource name, so any instance it returns holds every
 * field non-null.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances come only from bind, because the constructor is private, so no object can exist with a
 * view left unresolved.
 */
public final class ScFragmentPayAtCashRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given root to ConstraintLayout,
   * so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LottieAnimationView lavPayAtCashRegisterVisualExplanation;

  @NonNull
  public final AppCompatImageView priceWarningInfoButton;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView tvPayAtCashRegisterExplanation;

  @NonNull
  public final AppCompatTextView tvPayAtCashRegisterProductsAndPrice;

  @NonNull
  public final AppCompatTextView tvPayAtCashRegisterTitle;

  /**
   * Typed as a plain View, so only base View members are reachable without a cast.
   */
  @NonNull
  public final View vPayAtCashRegisterCodeScanningCodeFilter;

  @NonNull
  public final View vwPayAtCashRegisterContent;

  private ScFragmentPayAtCashRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull LottieAnimationView lavPayAtCashRegisterVisualExplanation, @NonNull AppCompatImageView priceWarningInfoButton, @NonNull AppCompatImageView qrCodeImageView, @NonNull AppCompatTextView tvPayAtCashRegisterExplanation, @NonNull AppCompatTextView tvPayAtCashRegisterProductsAndPrice, @NonNull AppCompatTextView tvPayAtCashRegisterTitle, @NonNull View vPayAtCashRegisterCodeScanningCodeFilter, @NonNull View vwPayAtCashRegisterContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lavPayAtCashRegisterVisualExplanation = lavPayAtCashRegisterVisualExplanation;
    this.priceWarningInfoButton = priceWarningInfoButton;
    this.qrCodeImageView = qrCodeImageView;
    this.tvPayAtCashRegisterExplanation = tvPayAtCashRegisterExplanation;
    this.tvPayAtCashRegisterProductsAndPrice = tvPayAtCashRegisterProductsAndPrice;
    this.tvPayAtCashRegisterTitle = tvPayAtCashRegisterTitle;
    this.vPayAtCashRegisterCodeScanningCodeFilter = vPayAtCashRegisterCodeScanningCodeFilter;
    this.vwPayAtCashRegisterContent = vwPayAtCashRegisterContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentPayAtCashRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters
    // against, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentPayAtCashRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because passing true would make it return parent
    // instead of the new root that bind needs. parent is still passed so the root's layout params
    // are built for that container.
    View root = inflater.inflate(R.layout.sc_fragment_pay_at_cash_register, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentPayAtCashRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id in id before the lookup, so after a break the message below names
    // exactly the view that was not found.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lav_pay_at_cash_register_visual_explanation;
      LottieAnimationView lavPayAtCashRegisterVisualExplanation = ViewBindings.findChildViewById(rootView, id);
      if (lavPayAtCashRegisterVisualExplanation == null) {
        break missingId;
      }

      id = R.id.price_warning_info_button;
      AppCompatImageView priceWarningInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (priceWarningInfoButton == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_pay_at_cash_register_explanation;
      AppCompatTextView tvPayAtCashRegisterExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtCashRegisterExplanation == null) {
        break missingId;
      }

      id = R.id.tv_pay_at_cash_register_products_and_price;
      AppCompatTextView tvPayAtCashRegisterProductsAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtCashRegisterProductsAndPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_at_cash_register_title;
      AppCompatTextView tvPayAtCashRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtCashRegisterTitle == null) {
        break missingId;
      }

      id = R.id.v_pay_at_cash_register_code_scanning_code_filter;
      View vPayAtCashRegisterCodeScanningCodeFilter = ViewBindings.findChildViewById(rootView, id);
      if (vPayAtCashRegisterCodeScanningCodeFilter == null) {
        break missingId;
      }

      id = R.id.vw_pay_at_cash_register_content;
      View vwPayAtCashRegisterContent = ViewBindings.findChildViewById(rootView, id);
      if (vwPayAtCashRegisterContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ScFragmentPayAtCashRegisterBinding((ConstraintLayout) rootView, backButton, lavPayAtCashRegisterVisualExplanation, priceWarningInfoButton, qrCodeImageView, tvPayAtCashRegisterExplanation, tvPayAtCashRegisterProductsAndPrice, tvPayAtCashRegisterTitle, vPayAtCashRegisterCodeScanningCodeFilter, vwPayAtCashRegisterContent);
    }
    // For example, if back_button is found but lav_pay_at_cash_register_visual_explanation is not,
    // id still holds the latter when the block is left. getResourceName then yields a name of the
    // form package:id/lav_pay_at_cash_register_visual_explanation, which ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
