/*
 * Binds the delete button and code text of one cart voucher entry layout. Callers inflate it,
 * optionally attaching it to a parent, or pass an existing root to bind. bind looks up the delete
 * button first and then the code text, throws a NullPointerException naming the first id it cannot
 * find, and casts the root to FrameLayout only after both are found.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ComponentCartVoucherEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button deleteVoucherButton;

  @NonNull
  public final TextView voucherCode;

  private ComponentCartVoucherEntryBinding(@NonNull FrameLayout rootView,
      @NonNull Button deleteVoucherButton,
      @NonNull TextView voucherCode) {
    this.rootView = rootView;
    this.deleteVoucherButton = deleteVoucherButton;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_cart_voucher_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartVoucherEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_voucher_button;
      Button deleteVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteVoucherButton == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      return new ComponentCartVoucherEntryBinding((FrameLayout) rootView, deleteVoucherButton, voucherCode);
    }
    // For example, if the delete button is present but the code text is not, id was last set to
    // R.id.voucher_code, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
