/*
 * Binds a layout whose root element is itself the card view, so the binding holds the same object
 * twice, as rootView and as cardView. inflate creates the view, optionally attaches it to the
 * parent and casts the root, without looking up any children.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView;

public final class BlaetterkatalogViewHolderBinding implements ViewBinding {
  @NonNull
  private final BlaetterkatalogCardView rootView;

  @NonNull
  public final BlaetterkatalogCardView cardView;

  private BlaetterkatalogViewHolderBinding(@NonNull BlaetterkatalogCardView rootView,
      @NonNull BlaetterkatalogCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlaetterkatalogViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.blaetterkatalog_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Throws with the text rootView if inflation yields no view, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root element is not a
    // BlaetterkatalogCardView.
    BlaetterkatalogCardView cardView = (BlaetterkatalogCardView) rootView;

    return new BlaetterkatalogViewHolderBinding((BlaetterkatalogCardView) rootView, cardView);
  }
}
