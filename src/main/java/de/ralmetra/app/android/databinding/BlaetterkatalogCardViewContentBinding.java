/*
 * Binds a card content layout that is inflated straight into a given parent, and exposes an image
 * and two text views found under that parent. inflate adds the layout's views to the parent and
 * then calls bind on the parent itself, so getRoot returns that parent rather than a separately
 * inflated view. bind looks the three children up in a fixed order and fails on the first one that
 * is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BlaetterkatalogCardViewContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private BlaetterkatalogCardViewContentBinding(@NonNull View rootView,
      @NonNull TextView dateText,
      @NonNull ImageView image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlaetterkatalogCardViewContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Parent is required because the layout's views are added to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's descendants.
    inflater.inflate(R.layout.blaetterkatalog_card_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static BlaetterkatalogCardViewContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing, so a break leaves id holding the first missing view,
    // checked in the order image, date_text, title_text.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BlaetterkatalogCardViewContentBinding(rootView, dateText, image, titleText);
    }
    // For example, with image present and date_text absent, the message ends in :id/date_text,
    // because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
