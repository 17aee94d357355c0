/*
 * Binds view_holder_product_details_variant, a LinearLayout root whose required child under
 * variant_binding is itself wrapped by ProductDetailsVariantBinding. inflate inflates detached,
 * attaches on request and calls bind. bind finds the child, builds the nested binding from it, and
 * stores that binding rather than the child view.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ViewHolderProductDetailsVariantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the variant_binding subtree; the views inside that subtree are
   * reached through it.
   */
  @NonNull
  public final ProductDetailsVariantBinding variantBinding;

  public ViewHolderProductDetailsVariantBinding(@NonNull LinearLayout rootView,
      @NonNull ProductDetailsVariantBinding variantBinding) {
    this.rootView = rootView;
    this.variantBinding = variantBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDetailsVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDetailsVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_product_details_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDetailsVariantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.variant_binding;
      // Looked up as a plain View, so any view class is accepted here; only its subtree is handed
      // to the nested bind.
      View variantBinding = ViewBindings.findChildViewById(rootView, id);
      if (variantBinding == null) {
        break missingId;
      }
      // This call sits after the missing-ID check. Any exception thrown by the nested bind passes
      // straight to the caller and is not turned into this method's missing-view message.
      ProductDetailsVariantBinding binding_variantBinding = ProductDetailsVariantBinding.bind(variantBinding);

      // Throws ClassCastException if the root is not a LinearLayout; this runs after the nested
      // binding is built.
      return new ViewHolderProductDetailsVariantBinding((LinearLayout) rootView, binding_variantBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
