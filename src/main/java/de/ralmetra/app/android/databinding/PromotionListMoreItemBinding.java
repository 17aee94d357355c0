/*
 * Binds the promotion_list_more_item layout: a MaterialCardView root holding one label. Both
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind finds label or throws a NullPointerException naming that ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class PromotionListMoreItemBinding implements ViewBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView rootCard;

  public PromotionListMoreItemBinding(
      @NonNull final MaterialCardView rootCard, @NonNull final TextView label) {
    this.rootCard = rootCard;
    this.label = label;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static PromotionListMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card comes back alone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionListMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is returned. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promotion_list_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionListMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new PromotionListMoreItemBinding((MaterialCardView) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
