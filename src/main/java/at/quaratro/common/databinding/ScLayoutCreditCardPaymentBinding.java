/*
 * Holds typed references to the thirteen views of the sc_layout_credit_card_payment layout. There
 * are four text fields for card number, CVV, expiration date and holder name, each with its own
 * FrameLayout, plus a card type image, an InfoMessageLayout, a pay button, a progress bar and a
 * text view. Both inflate overloads inflate the layout detached, attach it to parent only on
 * request, and pass that root to bind. bind looks up all thirteen ids in a fixed order and returns
 * a binding only when every view exists, so each public field is non-null. The first missing id
 * ends the search and is named in the thrown NullPointerException.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.InfoMessageLayout;

public final class ScLayoutCreditCardPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit fields and their FrameLayout fields below come in pairs, each field edit text next to
   * its layout, and bind requires both members of every pair.
   */
  @NonNull
  public final AppCompatEditText lccpCardNumberEdt;

  /**
   * Kept as a FrameLayout field separate from the edit text, so callers can act on the field's
   * container and on its input independently.
   */
  @NonNull
  public final FrameLayout lccpCardNumberLyt;

  @NonNull
  public final AppCompatImageView lccpCardTypeImg;

  @NonNull
  public final AppCompatEditText lccpCvvEdt;

  @NonNull
  public final FrameLayout lccpCvvLyt;

  @NonNull
  public final AppCompatEditText lccpExpirationDateEdt;

  @NonNull
  public final FrameLayout lccpExpirationDateLyt;

  @NonNull
  public final AppCompatEditText lccpHolderNameEdt;

  @NonNull
  public final FrameLayout lccpHolderNameLyt;

  /**
   * Typed as InfoMessageLayout, so the view carrying lccp_info_lyt must be that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InfoMessageLayout lccpInfoLyt;

  @NonNull
  public final AppCompatButton lccpPayBtn;

  @NonNull
  public final ProgressBar lccpProgressBar;

  /**
   * Required like every other view here: a layout without lccp_test_card_txt cannot be bound at
   * all.
   */
  @NonNull
  public final AppCompatTextView lccpTestCardTxt;

  private ScLayoutCreditCardPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText lccpCardNumberEdt, @NonNull FrameLayout lccpCardNumberLyt, @NonNull AppCompatImageView lccpCardTypeImg, @NonNull AppCompatEditText lccpCvvEdt, @NonNull FrameLayout lccpCvvLyt, @NonNull AppCompatEditText lccpExpirationDateEdt, @NonNull FrameLayout lccpExpirationDateLyt, @NonNull AppCompatEditText lccpHolderNameEdt, @NonNull FrameLayout lccpHolderNameLyt, @NonNull InfoMessageLayout lccpInfoLyt, @NonNull AppCompatButton lccpPayBtn, @NonNull ProgressBar lccpProgressBar, @NonNull AppCompatTextView lccpTestCardTxt) {
    this.rootView = rootView;
    this.lccpCardNumberEdt = lccpCardNumberEdt;
    this.lccpCardNumberLyt = lccpCardNumberLyt;
    this.lccpCardTypeImg = lccpCardTypeImg;
    this.lccpCvvEdt = lccpCvvEdt;
    this.lccpCvvLyt = lccpCvvLyt;
    this.lccpExpirationDateEdt = lccpExpirationDateEdt;
    this.lccpExpirationDateLyt = lccpExpirationDateLyt;
    this.lccpHolderNameEdt = lccpHolderNameEdt;
    this.lccpHolderNameLyt = lccpHolderNameLyt;
    this.lccpInfoLyt = lccpInfoLyt;
    this.lccpPayBtn = lccpPayBtn;
    this.lccpProgressBar = lccpProgressBar;
    this.lccpTestCardTxt = lccpTestCardTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes get no parent layout params and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the payment layout's root, not parent, is returned and
    // handed to bind and the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.sc_layout_credit_card_payment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCreditCardPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With thirteen required ids, the value left in id at a break shows how far the search got;
    // for example, if lccp_cvv_lyt is missing, the card number pair, the card type image and
    // lccp_cvv_edt were found, and the eight ids after it are never searched.
    missingId: {
      id = R.id.lccp_card_number_edt;
      AppCompatEditText lccpCardNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (lccpCardNumberEdt == null) {
        break missingId;
      }

      id = R.id.lccp_card_number_lyt;
      FrameLayout lccpCardNumberLyt = ViewBindings.findChildViewById(rootView, id);
      if (lccpCardNumberLyt == null) {
        break missingId;
      }

      id = R.id.lccp_card_type_img;
      AppCompatImageView lccpCardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (lccpCardTypeImg == null) {
        break missingId;
      }

      id = R.id.lccp_cvv_edt;
      AppCompatEditText lccpCvvEdt = ViewBindings.findChildViewById(rootView, id);
      if (lccpCvvEdt == null) {
        break missingId;
      }

      id = R.id.lccp_cvv_lyt;
      FrameLayout lccpCvvLyt = ViewBindings.findChildViewById(rootView, id);
      if (lccpCvvLyt == null) {
        break missingId;
      }

      id = R.id.lccp_expiration_date_edt;
      AppCompatEditText lccpExpirationDateEdt = ViewBindings.findChildViewById(rootView, id);
      if (lccpExpirationDateEdt == null) {
        break missingId;
      }

      id = R.id.lccp_expiration_date_lyt;
      FrameLayout lccpExpirationDateLyt = ViewBindings.findChildViewById(rootView, id);
      if (lccpExpirationDateLyt == null) {
        break missingId;
      }

      id = R.id.lccp_holder_name_edt;
      AppCompatEditText lccpHolderNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (lccpHolderNameEdt == null) {
        break missingId;
      }

      id = R.id.lccp_holder_name_lyt;
      FrameLayout lccpHolderNameLyt = ViewBindings.findChildViewById(rootView, id);
      if (lccpHolderNameLyt == null) {
        break missingId;
      }

      // Lookups alternate between edit text and layout for each input field, so a missing layout
      // is reported only after its paired edit text has been found.
      id = R.id.lccp_info_lyt;
      InfoMessageLayout lccpInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (lccpInfoLyt == null) {
        break missingId;
      }

      id = R.id.lccp_pay_btn;
      AppCompatButton lccpPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (lccpPayBtn == null) {
        break missingId;
      }

      id = R.id.lccp_progress_bar;
      ProgressBar lccpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lccpProgressBar == null) {
        break missingId;
      }

      // The last lookup; reaching past it means all thirteen views were present.
      id = R.id.lccp_test_card_txt;
      AppCompatTextView lccpTestCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (lccpTestCardTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order, and
      // the root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ScLayoutCreditCardPaymentBinding((ConstraintLayout) rootView, lccpCardNumberEdt, lccpCardNumberLyt, lccpCardTypeImg, lccpCvvEdt, lccpCvvLyt, lccpExpirationDateEdt, lccpExpirationDateLyt, lccpHolderNameEdt, lccpHolderNameLyt, lccpInfoLyt, lccpPayBtn, lccpProgressBar, lccpTestCardTxt);
    }
    // The missing id is turned back into its package:type/name resource name, so the message names
    // the view, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
