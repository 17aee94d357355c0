/*
 * Binds sc_layout_addable_payment_method_card_item into a required parent and exposes two images
 * and a text view from it. inflate adds the layout's views to the parent and binds the parent
 * itself, so getRoot returns that parent. bind can also be called directly on an existing view
 * tree that contains the three IDs.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutAddablePaymentMethodCardItemBinding implements ViewBinding {
  /**
   * Plain View because it is the container passed in, whose class this binding does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView lapoiIconImg;

  @NonNull
  public final AppCompatImageView lapoiSelectedImg;

  @NonNull
  public final AppCompatTextView lapoiTitleTxt;

  private ScLayoutAddablePaymentMethodCardItemBinding(@NonNull View rootView, @NonNull AppCompatImageView lapoiIconImg, @NonNull AppCompatImageView lapoiSelectedImg, @NonNull AppCompatTextView lapoiTitleTxt) {
    this.rootView = rootView;
    this.lapoiIconImg = lapoiIconImg;
    this.lapoiSelectedImg = lapoiSelectedImg;
    this.lapoiTitleTxt = lapoiTitleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodCardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent" before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_layout_addable_payment_method_card_item, parent);
    // bind searches beneath parent, so it sees the views just added along with any others under it
    // that use the same IDs.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks lapoi_icon_img, then lapoi_selected_img, then lapoi_title_txt; the first null result
    // skips the constructor and goes to the exception.
    missingId: {
      id = R.id.lapoi_icon_img;
      AppCompatImageView lapoiIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lapoiIconImg == null) {
        break missingId;
      }

      id = R.id.lapoi_selected_img;
      AppCompatImageView lapoiSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (lapoiSelectedImg == null) {
        break missingId;
      }

      id = R.id.lapoi_title_txt;
      AppCompatTextView lapoiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lapoiTitleTxt == null) {
        break missingId;
      }

      // No cast on rootView, so bind accepts a root of any View class.
      return new ScLayoutAddablePaymentMethodCardItemBinding(rootView, lapoiIconImg, lapoiSelectedImg, lapoiTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
