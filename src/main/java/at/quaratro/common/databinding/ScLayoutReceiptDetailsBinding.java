/*
 * Inflates the sc_layout_receipt_details layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root plus twelve child views as final fields. Both inflate
 * overloads pass the new root to bind, which looks up the twelve IDs one after another and
 * constructs the binding only when none is missing. Most children are AppCompatTextView; the one
 * AppCompatImageView, the FrameLayout and the plain View are fetched the same way, only the
 * declared type of the result differs.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutReceiptDetailsBinding implements ViewBinding {
  /**
   * Root as given to bind; private, so callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lrdBarcodeImg;

  @NonNull
  public final FrameLayout lrdBarcodeInfoLyt;

  /**
   * Declared as plain View, so any view class placed under lrd_divider is accepted.
   */
  @NonNull
  public final View lrdDivider;

  @NonNull
  public final AppCompatTextView lrdPaymentConfirmationTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentDateLabelTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentDateTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentInfoTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentSiteLabelTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentSiteTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentTypeLabelTxt;

  @NonNull
  public final AppCompatTextView lrdPaymentTypeTxt;

  @NonNull
  public final AppCompatTextView lrdReceiptStoredMessageTxt;

  /**
   * Takes the root and twelve children in the same order in which bind looks them up; private, so
   * it is never called with a null view.
   */
  private ScLayoutReceiptDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lrdBarcodeImg, @NonNull FrameLayout lrdBarcodeInfoLyt, @NonNull View lrdDivider, @NonNull AppCompatTextView lrdPaymentConfirmationTxt, @NonNull AppCompatTextView lrdPaymentDateLabelTxt, @NonNull AppCompatTextView lrdPaymentDateTxt, @NonNull AppCompatTextView lrdPaymentInfoTxt, @NonNull AppCompatTextView lrdPaymentSiteLabelTxt, @NonNull AppCompatTextView lrdPaymentSiteTxt, @NonNull AppCompatTextView lrdPaymentTypeLabelTxt, @NonNull AppCompatTextView lrdPaymentTypeTxt, @NonNull AppCompatTextView lrdReceiptStoredMessageTxt) {
    this.rootView = rootView;
    this.lrdBarcodeImg = lrdBarcodeImg;
    this.lrdBarcodeInfoLyt = lrdBarcodeInfoLyt;
    this.lrdDivider = lrdDivider;
    this.lrdPaymentConfirmationTxt = lrdPaymentConfirmationTxt;
    this.lrdPaymentDateLabelTxt = lrdPaymentDateLabelTxt;
    this.lrdPaymentDateTxt = lrdPaymentDateTxt;
    this.lrdPaymentInfoTxt = lrdPaymentInfoTxt;
    this.lrdPaymentSiteLabelTxt = lrdPaymentSiteLabelTxt;
    this.lrdPaymentSiteTxt = lrdPaymentSiteTxt;
    this.lrdPaymentTypeLabelTxt = lrdPaymentTypeLabelTxt;
    this.lrdPaymentTypeTxt = lrdPaymentTypeTxt;
    this.lrdReceiptStoredMessageTxt = lrdReceiptStoredMessageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root belongs to no container until the
   * caller adds it.
   */
  @NonNull
  public static ScLayoutReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails with NullPointerException at addView; with a
   * non-null parent the root still gets that parent's layout params from the inflater.
   */
  @NonNull
  public static ScLayoutReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attaching is done below so that the value
    // returned is always the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.sc_layout_receipt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutReceiptDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order; the first one that returns null breaks out with id set
    // to its ID, so later views are not searched for.
    missingId: {
      id = R.id.lrd_barcode_img;
      AppCompatImageView lrdBarcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (lrdBarcodeImg == null) {
        break missingId;
      }

      id = R.id.lrd_barcode_info_lyt;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException here instead of reaching the
      // null check.
      FrameLayout lrdBarcodeInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (lrdBarcodeInfoLyt == null) {
        break missingId;
      }

      id = R.id.lrd_divider;
      View lrdDivider = ViewBindings.findChildViewById(rootView, id);
      if (lrdDivider == null) {
        break missingId;
      }

      id = R.id.lrd_payment_confirmation_txt;
      AppCompatTextView lrdPaymentConfirmationTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentConfirmationTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_date_label_txt;
      AppCompatTextView lrdPaymentDateLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentDateLabelTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_date_txt;
      AppCompatTextView lrdPaymentDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentDateTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_info_txt;
      AppCompatTextView lrdPaymentInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentInfoTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_site_label_txt;
      AppCompatTextView lrdPaymentSiteLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentSiteLabelTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_site_txt;
      AppCompatTextView lrdPaymentSiteTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentSiteTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_type_label_txt;
      AppCompatTextView lrdPaymentTypeLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentTypeLabelTxt == null) {
        break missingId;
      }

      id = R.id.lrd_payment_type_txt;
      AppCompatTextView lrdPaymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdPaymentTypeTxt == null) {
        break missingId;
      }

      id = R.id.lrd_receipt_stored_message_txt;
      AppCompatTextView lrdReceiptStoredMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (lrdReceiptStoredMessageTxt == null) {
        break missingId;
      }

      // Only reached when all twelve lookups found a view; the cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ScLayoutReceiptDetailsBinding((ConstraintLayout) rootView, lrdBarcodeImg, lrdBarcodeInfoLyt, lrdDivider, lrdPaymentConfirmationTxt, lrdPaymentDateLabelTxt, lrdPaymentDateTxt, lrdPaymentInfoTxt, lrdPaymentSiteLabelTxt, lrdPaymentSiteTxt, lrdPaymentTypeLabelTxt, lrdPaymentTypeTxt, lrdReceiptStoredMessageTxt);
    }
    // Example: if lrd_payment_site_txt is missing, id still holds R.id.lrd_payment_site_txt, and
    // the message ends with a name of the form package:id/lrd_payment_site_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
