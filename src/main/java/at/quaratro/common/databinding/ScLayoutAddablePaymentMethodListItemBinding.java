/*
 * Binds sc_layout_addable_payment_method_list_item, a ConstraintLayout root holding two images and
 * a text view. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up the three IDs in order and either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first absent ID.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutAddablePaymentMethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same lapmi_arrow_img ID as ScLayoutAddAddressItemBinding, but is looked up only
   * beneath this binding's root.
   */
  @NonNull
  public final AppCompatImageView lapmiArrowImg;

  @NonNull
  public final AppCompatImageView lapmiIconImg;

  @NonNull
  public final AppCompatTextView lapmiTitleTxt;

  private ScLayoutAddablePaymentMethodListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lapmiArrowImg, @NonNull AppCompatImageView lapmiIconImg, @NonNull AppCompatTextView lapmiTitleTxt) {
    this.rootView = rootView;
    this.lapmiArrowImg = lapmiArrowImg;
    this.lapmiIconImg = lapmiIconImg;
    this.lapmiTitleTxt = lapmiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.sc_layout_addable_payment_method_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup id is set to the ID being searched, so on a break it identifies the
    // missing view; e.g. if only lapmi_title_txt is absent, the message names lapmi_title_txt.
    missingId: {
      id = R.id.lapmi_arrow_img;
      AppCompatImageView lapmiArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (lapmiArrowImg == null) {
        break missingId;
      }

      id = R.id.lapmi_icon_img;
      AppCompatImageView lapmiIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lapmiIconImg == null) {
        break missingId;
      }

      id = R.id.lapmi_title_txt;
      AppCompatTextView lapmiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lapmiTitleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ScLayoutAddablePaymentMethodListItemBinding((ConstraintLayout) rootView, lapmiArrowImg, lapmiIconImg, lapmiTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
