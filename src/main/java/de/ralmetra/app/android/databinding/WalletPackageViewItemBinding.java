/*
 * Binds the wallet_package_view_item layout, whose root LinearLayout carries an image and a title
 * text. inflate creates the layout and hands the root to bind, which reuses the root as
 * packageContainer and checks only the image and title before constructing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

/**
 * Binding of wallet_package_view_item: the root (id package_container) with the package's image
 * and title.
 */
public final class WalletPackageViewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout packageContainer;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView packageTitle;

  private WalletPackageViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout packageContainer, @NonNull ImageView packageImage,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.packageContainer = packageContainer;
    this.packageImage = packageImage;
    this.packageTitle = packageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPackageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPackageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_package_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPackageViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than looked up, because
      // findChildViewById only searches the root's descendants. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout packageContainer = (LinearLayout) rootView;

      // id is first assigned here, so every break below leaves it holding the id of whichever of
      // the image or title was null.
      id = R.id.package_image;
      ImageView packageImage = ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      return new WalletPackageViewItemBinding((LinearLayout) rootView, packageContainer,
          packageImage, packageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
