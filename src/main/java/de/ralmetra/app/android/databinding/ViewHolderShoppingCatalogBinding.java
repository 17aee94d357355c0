/*
 * Binds the view_holder_shopping_catalog layout, a FrameLayout with two images and a title and
 * subtitle text, to typed fields. inflate creates the layout and passes its root to bind. bind
 * checks the four children in declaration order and either returns a fully populated binding or
 * throws a NullPointerException naming the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderShoppingCatalogBinding implements ViewBinding {
  /**
   * Returned by getRoot; all four image and text fields are found beneath this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView catalogBlaetterkatalogImage;

  @NonNull
  public final ImageView catalogCardBackground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewHolderShoppingCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView catalogBlaetterkatalogImage,
      @NonNull ImageView catalogCardBackground,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.catalogBlaetterkatalogImage = catalogBlaetterkatalogImage;
    this.catalogCardBackground = catalogCardBackground;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShoppingCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShoppingCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the root is added to it separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_holder_shopping_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShoppingCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_blaetterkatalog_image;
      ImageView catalogBlaetterkatalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogBlaetterkatalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_card_background;
      ImageView catalogCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (catalogCardBackground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderShoppingCatalogBinding((FrameLayout) rootView, catalogBlaetterkatalogImage, catalogCardBackground, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
