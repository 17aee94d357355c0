/*
 * Binds five child views of sc_layout_voucher_view to typed fields, among them a
 * VoucherExpirationView and a VoucherRedeemButton. The layout is inflated directly into a required
 * parent, which then serves as the root handed to bind and later returned by getRoot. bind
 * resolves each ID in order and throws on the first view that is absent.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.VoucherRedeemButton;
import com.lorrilix.core.voucher.VoucherExpirationView;

public final class ScLayoutVoucherViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Despite its name, this field has the custom VoucherExpirationView type; the name follows the
   * ID app_compat_text_view, not the class.
   */
  @NonNull
  public final VoucherExpirationView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView lviThumbnailImg;

  /**
   * Two redeem controls are bound: this custom VoucherRedeemButton under redeem_button, and a
   * plain AppCompatButton under lvi_redeem_btn. Both must be present.
   */
  @NonNull
  public final VoucherRedeemButton redeemButton;

  @NonNull
  public final AppCompatButton lviRedeemBtn;

  private ScLayoutVoucherViewBinding(@NonNull View rootView, @NonNull VoucherExpirationView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView lviThumbnailImg, @NonNull VoucherRedeemButton redeemButton, @NonNull AppCompatButton lviRedeemBtn) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.lviThumbnailImg = lviThumbnailImg;
    this.redeemButton = redeemButton;
    this.lviRedeemBtn = lviRedeemBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutVoucherViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit null check uses the parameter name as its message, because the annotation
    // alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_layout_voucher_view, parent);
    // bind works on parent itself, so the lookups cover everything under parent, not only the
    // views that were just inflated.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutVoucherViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_compat_text_view;
      VoucherExpirationView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.app_compat_text_view2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.lvi_thumbnail_img;
      AppCompatImageView lviThumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (lviThumbnailImg == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      VoucherRedeemButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      // This lookup runs after redeem_button, so when both redeem controls are missing, the
      // exception names redeem_button.
      id = R.id.lvi_redeem_btn;
      AppCompatButton lviRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (lviRedeemBtn == null) {
        break missingId;
      }

      return new ScLayoutVoucherViewBinding(rootView, appCompatTextView, appCompatTextView2, lviThumbnailImg, redeemButton, lviRedeemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
