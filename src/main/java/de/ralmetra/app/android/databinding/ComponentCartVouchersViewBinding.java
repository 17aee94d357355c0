/*
 * Binds the ten child views of the cart vouchers component: two buttons, two TextInputEditText
 * fields, a TextInputLayout, four TextViews and the voucherListContainer LinearLayout. Callers
 * inflate the layout with or without attaching it, or pass an existing root to bind. bind checks
 * each id in field order and throws a NullPointerException naming the first one missing. The root
 * is cast to FrameLayout only after all ten are found.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;

public final class ComponentCartVouchersViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button applyVoucherButton;

  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final TextInputEditText edittextInput;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView input;

  @NonNull
  public final TextInputLayout inputContainer;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView labelRedeem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout voucherListContainer;

  private ComponentCartVouchersViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button applyVoucherButton,
      @NonNull Button buttonRedeem,
      @NonNull TextInputEditText edittextInput,
      @NonNull TextView errorLabel,
      @NonNull TextView input,
      @NonNull TextInputLayout inputContainer,
      @NonNull TextInputEditText inputText,
      @NonNull TextView labelRedeem,
      @NonNull TextView tvLabel, @NonNull LinearLayout voucherListContainer) {
    this.rootView = rootView;
    this.applyVoucherButton = applyVoucherButton;
    this.buttonRedeem = buttonRedeem;
    this.edittextInput = edittextInput;
    this.errorLabel = errorLabel;
    this.input = input;
    this.inputContainer = inputContainer;
    this.inputText = inputText;
    this.labelRedeem = labelRedeem;
    this.tvLabel = tvLabel;
    this.voucherListContainer = voucherListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartVouchersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartVouchersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the check below, so parent only supplies layout
    // params; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.component_cart_vouchers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartVouchersViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches and behaves like the three-argument form with attachToParent
    // true; a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_cart_vouchers_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComponentCartVouchersViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so breaking out leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.apply_voucher_button;
      Button applyVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (applyVoucherButton == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      Button buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      // edittextInput and, further on, inputText are both TextInputEditText; each is looked up
      // under its own id, and both must exist.
      id = R.id.edittext_input;
      TextInputEditText edittextInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextInput == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      TextInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.label_redeem;
      TextView labelRedeem = ViewBindings.findChildViewById(rootView, id);
      if (labelRedeem == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.voucher_list_container;
      LinearLayout voucherListContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherListContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the FrameLayout cast can still throw
      // ClassCastException for a root of another class.
      return new ComponentCartVouchersViewBinding((FrameLayout) rootView, applyVoucherButton, buttonRedeem, edittextInput, errorLabel, input, inputContainer, inputText, labelRedeem, tvLabel, voucherListContainer);
    }
    // Example: with the first four views present and input missing, the break happens with id
    // equal to R.id.input, and getResourceName gives the full name ending in id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
