/*
 * Gives typed access to the sponsored ad dialog layout: a LinearLayout root with a description
 * TextView, a logo ImageView and a tag TextView. The private constructor leaves bind as the only
 * entry point, and both inflate overloads end there, so every instance has all three views
 * present.
 */
package com.fentavio.peltedor.databinding;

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

import com.fentavio.peltedor.R;

public final class SponsoredAdDialogRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adTag;

  private SponsoredAdDialogRootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adDescription, @NonNull ImageView adLogo, @NonNull TextView adTag) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adLogo = adLogo;
    this.adTag = adTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsoredAdDialogRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsoredAdDialogRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching waits for attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sponsored_ad_dialog_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsoredAdDialogRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup IDs use underscore names, ad_description and the others, while the fields are camel
      // case; each ID maps to the field made of the same words.
      id = R.id.ad_description;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      ImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new SponsoredAdDialogRootBinding((LinearLayout) rootView, adDescription, adLogo, adTag);
    }
    // This is reached only by a break, and id then holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
