/*
 * Binds the single TextView of the dorrilia_tiers_amount layout under a FrameLayout root. It is
 * used standalone through inflate, and also nested: DorriliaTiersContentHelpViewHolderBinding
 * passes the view it finds under R.id.amount to bind here.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaTiersAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView value;

  private DorriliaTiersAmountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTiersAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; it is attached only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dorrilia_tiers_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersAmountBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always means R.id.value is missing, and the message names value.
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. For the nested use, that root
      // is the view the parent binding found under R.id.amount.
      return new DorriliaTiersAmountBinding((FrameLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
