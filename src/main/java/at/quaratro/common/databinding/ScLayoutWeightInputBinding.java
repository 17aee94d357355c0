/*
 * Holds the weight-input layout's ConstraintLayout root and twelve views found inside it. These
 * mix framework widgets with project types such as IconButton, BaseListItemLayout and
 * KeyboardDismissNotifyingEditText. inflate builds the tree and passes it to bind, which resolves
 * the twelve views one by one in field order and constructs the binding only when all of them are
 * found. A missing view stops the lookup at once and raises a NullPointerException carrying that
 * view's resource name, so callers never receive a partly filled binding.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.KeyboardDismissNotifyingEditText;
import com.lorrilix.core.views.list_items.BaseListItemLayout;
import com.lorrilix.util.view.IconButton;

public final class ScLayoutWeightInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton lwiAddToCartBtn;

  /**
   * Typed as plain View, so the layout may declare any view class under this ID.
   */
  @NonNull
  public final View lwiBgdProtectionView;

  @NonNull
  public final AppCompatImageView lwiCloseImg;

  @NonNull
  public final FrameLayout lwiContentLyt;

  @NonNull
  public final ProgressBar lwiLoadingPb;

  @NonNull
  public final BaseListItemLayout lwiProductDetailsLyt;

  @NonNull
  public final AppCompatTextView lwiScaleHintTxt;

  /**
   * The layout must declare this ID as KeyboardDismissNotifyingEditText or a subclass, otherwise
   * assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final KeyboardDismissNotifyingEditText lwiScaleValueEdt;

  @NonNull
  public final FrameLayout lwiScaleValueLyt;

  /**
   * Same type as lwiProductDetailsLyt but resolved under its own ID, so the layout must contain
   * both.
   */
  @NonNull
  public final BaseListItemLayout lwiSuccessDetailsLyt;

  @NonNull
  public final AppCompatImageView lwiSuccessImg;

  @NonNull
  public final FrameLayout lwiSuccessLyt;

  /**
   * Private, so bind is the only route to an instance, and its checks guarantee that all twelve
   * views are non-null.
   */
  private ScLayoutWeightInputBinding(@NonNull ConstraintLayout rootView, @NonNull IconButton lwiAddToCartBtn, @NonNull View lwiBgdProtectionView, @NonNull AppCompatImageView lwiCloseImg, @NonNull FrameLayout lwiContentLyt, @NonNull ProgressBar lwiLoadingPb, @NonNull BaseListItemLayout lwiProductDetailsLyt, @NonNull AppCompatTextView lwiScaleHintTxt, @NonNull KeyboardDismissNotifyingEditText lwiScaleValueEdt, @NonNull FrameLayout lwiScaleValueLyt, @NonNull BaseListItemLayout lwiSuccessDetailsLyt, @NonNull AppCompatImageView lwiSuccessImg, @NonNull FrameLayout lwiSuccessLyt) {
    this.rootView = rootView;
    this.lwiAddToCartBtn = lwiAddToCartBtn;
    this.lwiBgdProtectionView = lwiBgdProtectionView;
    this.lwiCloseImg = lwiCloseImg;
    this.lwiContentLyt = lwiContentLyt;
    this.lwiLoadingPb = lwiLoadingPb;
    this.lwiProductDetailsLyt = lwiProductDetailsLyt;
    this.lwiScaleHintTxt = lwiScaleHintTxt;
    this.lwiScaleValueEdt = lwiScaleValueEdt;
    this.lwiScaleValueLyt = lwiScaleValueLyt;
    this.lwiSuccessDetailsLyt = lwiSuccessDetailsLyt;
    this.lwiSuccessImg = lwiSuccessImg;
    this.lwiSuccessLyt = lwiSuccessLyt;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the top-level view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout parameters from it without attaching. The manual addView
   * then attaches it, so bind always receives the layout root and never the parent. attachToParent
   * true with a null parent is not allowed, since addView is called on parent.
   */
  @NonNull
  public static ScLayoutWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_weight_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutWeightInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id left at the missing view's ID. For example, if
    // lwi_close_img is absent, the two earlier lookups succeed, id equals R.id.lwi_close_img at
    // the break, and the message names that ID; the later views are never searched.
    missingId: {
      id = R.id.lwi_add_to_cart_btn;
      IconButton lwiAddToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwiAddToCartBtn == null) {
        break missingId;
      }

      id = R.id.lwi_bgd_protection_view;
      View lwiBgdProtectionView = ViewBindings.findChildViewById(rootView, id);
      if (lwiBgdProtectionView == null) {
        break missingId;
      }

      id = R.id.lwi_close_img;
      AppCompatImageView lwiCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (lwiCloseImg == null) {
        break missingId;
      }

      id = R.id.lwi_content_lyt;
      FrameLayout lwiContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (lwiContentLyt == null) {
        break missingId;
      }

      id = R.id.lwi_loading_pb;
      ProgressBar lwiLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (lwiLoadingPb == null) {
        break missingId;
      }

      id = R.id.lwi_product_details_lyt;
      BaseListItemLayout lwiProductDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (lwiProductDetailsLyt == null) {
        break missingId;
      }

      id = R.id.lwi_scale_hint_txt;
      AppCompatTextView lwiScaleHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (lwiScaleHintTxt == null) {
        break missingId;
      }

      id = R.id.lwi_scale_value_edt;
      KeyboardDismissNotifyingEditText lwiScaleValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (lwiScaleValueEdt == null) {
        break missingId;
      }

      id = R.id.lwi_scale_value_lyt;
      FrameLayout lwiScaleValueLyt = ViewBindings.findChildViewById(rootView, id);
      if (lwiScaleValueLyt == null) {
        break missingId;
      }

      id = R.id.lwi_success_details_lyt;
      BaseListItemLayout lwiSuccessDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (lwiSuccessDetailsLyt == null) {
        break missingId;
      }

      id = R.id.lwi_success_img;
      AppCompatImageView lwiSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (lwiSuccessImg == null) {
        break missingId;
      }

      id = R.id.lwi_success_lyt;
      FrameLayout lwiSuccessLyt = ViewBindings.findChildViewById(rootView, id);
      if (lwiSuccessLyt == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast additionally requires the layout root to be a
      // ConstraintLayout.
      return new ScLayoutWeightInputBinding((ConstraintLayout) rootView, lwiAddToCartBtn, lwiBgdProtectionView, lwiCloseImg, lwiContentLyt, lwiLoadingPb, lwiProductDetailsLyt, lwiScaleHintTxt, lwiScaleValueEdt, lwiScaleValueLyt, lwiSuccessDetailsLyt, lwiSuccessImg, lwiSuccessLyt);
    }
    // getResourceName gives the full name of the ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
