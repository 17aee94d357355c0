/*
 * Binds an address card in the profile list, whose root is a MaterialCardView. The two-argument
 * inflate does inflation and lookup in one step: it checks name_text, content_layout, details_text
 * and more_button in that order before building the binding. The three-argument inflate reuses it
 * and only adds the attaching step. A missing ID ends with a NullPointerException naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class ProfileAddressViewHolderBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialCardView rootCard;

  public ProfileAddressViewHolderBinding(
      @NonNull final MaterialCardView rootCard, @NonNull final TextView nameText,
      @NonNull final RelativeLayout contentLayout, @NonNull final TextView detailsText) {
    this.rootCard = rootCard;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.detailsText = detailsText;
  }

  @NonNull
  public static ProfileAddressViewHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // Inflated unattached, so the card itself is returned. parent may be null and, when given,
    // only supplies layout params.
    final View rootView = inflater.inflate(R.layout.profile_address_view_holder, parent, false);
    int id;
    // Each null lookup breaks out of this block with id at the ID that failed; for example, with
    // name_text present and content_layout absent, the message names content_layout.
    missingId:
    {
      id = R.id.name_text;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.details_text;
      final TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.more_button;
      final ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a MaterialCardView.
      return new ProfileAddressViewHolderBinding((MaterialCardView) rootView, nameText,
          contentLayout, detailsText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ProfileAddressViewHolderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after all lookups have passed, so a card with a missing child is
    // never added to parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    ProfileAddressViewHolderBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
