/*
 * Gives typed access to the four views of the add_2_cart_amount_dialog layout, so callers can skip
 * lookups by ID. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the minus button, the plus button, the amount field and the title, in that order, and builds
 * the binding only when all four are found. If one is missing, it throws a NullPointerException
 * that names the first missing ID. The layout root must be a LinearLayout, because bind casts it
 * to one.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class Add2CartAmountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add2CartAmountButtonMinus;

  @NonNull
  public final Button add2CartAmountButtonPlus;

  @NonNull
  public final EditText add2CartAmountField;

  @NonNull
  public final TextView add2CartAmountTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private Add2CartAmountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button add2CartAmountButtonMinus, @NonNull Button add2CartAmountButtonPlus,
      @NonNull EditText add2CartAmountField, @NonNull TextView add2CartAmountTitle) {
    this.rootView = rootView;
    this.add2CartAmountButtonMinus = add2CartAmountButtonMinus;
    this.add2CartAmountButtonPlus = add2CartAmountButtonPlus;
    this.add2CartAmountField = add2CartAmountField;
    this.add2CartAmountTitle = add2CartAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Add2CartAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Add2CartAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the returned root is the layout itself and
    // not the parent. The parent is still passed so that the root gets layout parameters for it,
    // and any attaching is done in the next step.
    View root = inflater.inflate(R.layout.add_2_cart_amount_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Add2CartAmountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the view's ID is stored in id. After a break, id therefore holds the ID
    // whose lookup returned null. Checking stops at the first missing view, so a layout missing
    // both buttons reports only the minus button.
    missingId: {
      id = R.id.add_2_cart_amount_button_minus;
      Button add2CartAmountButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (add2CartAmountButtonMinus == null) {
        break missingId;
      }

      id = R.id.add_2_cart_amount_button_plus;
      Button add2CartAmountButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (add2CartAmountButtonPlus == null) {
        break missingId;
      }

      id = R.id.add_2_cart_amount_field;
      EditText add2CartAmountField = ViewBindings.findChildViewById(rootView, id);
      if (add2CartAmountField == null) {
        break missingId;
      }

      id = R.id.add_2_cart_amount_title;
      TextView add2CartAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (add2CartAmountTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new Add2CartAmountDialogBinding((LinearLayout) rootView, add2CartAmountButtonMinus,
          add2CartAmountButtonPlus, add2CartAmountField, add2CartAmountTitle);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
