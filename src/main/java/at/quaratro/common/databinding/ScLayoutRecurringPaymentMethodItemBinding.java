/*
 * Inflates the sc_layout_recurring_payment_method_item layout, or wraps a view already inflated
 * from it, and exposes its ConstraintLayout root plus nine children as final fields: a plain View,
 * three image views and five text views. Both inflate overloads pass the new root to bind, which
 * looks up the nine IDs in a fixed order and calls the private constructor only when none is
 * missing; the fields are never reassigned afterwards.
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

public final class ScLayoutRecurringPaymentMethodItemBinding implements ViewBinding {
  /**
   * Root as received by bind; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so color_bg accepts any view class.
   */
  @NonNull
  public final View colorBg;

  @NonNull
  public final AppCompatImageView lrpmiDeleteBtn;

  @NonNull
  public final AppCompatImageView lrpmiLogoImg;

  @NonNull
  public final AppCompatImageView lrpmiPrimaryImg;

  @NonNull
  public final AppCompatTextView maskedPan;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView validUntil;

  /**
   * Parameters follow the lookup order in bind; being private, it only ever receives views that
   * bind already found.
   */
  private ScLayoutRecurringPaymentMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull View colorBg, @NonNull AppCompatImageView lrpmiDeleteBtn, @NonNull AppCompatImageView lrpmiLogoImg, @NonNull AppCompatImageView lrpmiPrimaryImg, @NonNull AppCompatTextView maskedPan, @NonNull AppCompatTextView status, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title, @NonNull AppCompatTextView validUntil) {
    this.rootView = rootView;
    this.colorBg = colorBg;
    this.lrpmiDeleteBtn = lrpmiDeleteBtn;
    this.lrpmiLogoImg = lrpmiLogoImg;
    this.lrpmiPrimaryImg = lrpmiPrimaryImg;
    this.maskedPan = maskedPan;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so its layout_ attributes have no container to apply to
   * until a caller adds it.
   */
  @NonNull
  public static ScLayoutRecurringPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, sets the root's layout params; attachToParent true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ScLayoutRecurringPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.sc_layout_recurring_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutRecurringPaymentMethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup id takes that view's ID; the first null result breaks out with id still
    // holding it, so only one missing ID is reported and later IDs are not searched.
    missingId: {
      id = R.id.color_bg;
      // The other lookups cast the result to their declared type on assignment and throw
      // ClassCastException for a view of another class; this one accepts any View.
      View colorBg = ViewBindings.findChildViewById(rootView, id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.lrpmi_delete_btn;
      AppCompatImageView lrpmiDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (lrpmiDeleteBtn == null) {
        break missingId;
      }

      id = R.id.lrpmi_logo_img;
      AppCompatImageView lrpmiLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (lrpmiLogoImg == null) {
        break missingId;
      }

      id = R.id.lrpmi_primary_img;
      AppCompatImageView lrpmiPrimaryImg = ViewBindings.findChildViewById(rootView, id);
      if (lrpmiPrimaryImg == null) {
        break missingId;
      }

      id = R.id.masked_pan;
      AppCompatTextView maskedPan = ViewBindings.findChildViewById(rootView, id);
      if (maskedPan == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_until;
      AppCompatTextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // All nine children are present here; the cast throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new ScLayoutRecurringPaymentMethodItemBinding((ConstraintLayout) rootView, colorBg, lrpmiDeleteBtn, lrpmiLogoImg, lrpmiPrimaryImg, maskedPan, status, subtitle, title, validUntil);
    }
    // Example: if valid_until is missing, id still holds R.id.valid_until and the message ends
    // with a name of the form package:id/valid_until.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
