/*
 * Binds sc_layout_add_to_cart_action by inflating it directly into a caller-supplied parent and
 * then treating that parent as the binding's root. bind resolves fifteen child views in a fixed
 * order, from latcai_add_btn to latcai_value_lyt, and stops at the first absent one with a
 * NullPointerException naming its ID. The only inflate here requires a parent, so this class never
 * hands back a detached copy of the layout.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;
import com.lorrilix.core.views.KeyboardDismissNotifyingEditText;
import com.lorrilix.core.views.StyleableLoadingButton;
import com.lorrilix.core.views.list_items.BaseListItemLayout;

public final class ScLayoutAddToCartActionBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever container was passed to
   * inflate or bind, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StyleableLoadingButton latcaiAddBtn;

  @NonNull
  public final LottieAnimationView latcaiAnim;

  /**
   * The only field kept as a plain View, so any view class may carry latcai_background.
   */
  @NonNull
  public final View latcaiBackground;

  @NonNull
  public final AppCompatImageView latcaiCloseBtn;

  @NonNull
  public final FrameLayout latcaiContentLyt;

  @NonNull
  public final AppCompatTextView latcaiDescriptionTxt;

  @NonNull
  public final AppCompatTextView latcaiHintTxt;

  @NonNull
  public final AppCompatImageView latcaiImg;

  /**
   * This field and latcaiSuccessDetailsLyt share the BaseListItemLayout type but come from
   * distinct IDs, so they are separate views.
   */
  @NonNull
  public final BaseListItemLayout latcaiProductDetailsLyt;

  @NonNull
  public final BaseListItemLayout latcaiSuccessDetailsLyt;

  @NonNull
  public final AppCompatImageView latcaiSuccessImg;

  @NonNull
  public final FrameLayout latcaiSuccessLyt;

  @NonNull
  public final AppCompatTextView latcaiTitleTxt;

  @NonNull
  public final KeyboardDismissNotifyingEditText latcaiValueEdt;

  @NonNull
  public final FrameLayout latcaiValueLyt;

  /**
   * Private: instances come only from bind, after all fifteen lookups have succeeded.
   */
  private ScLayoutAddToCartActionBinding(@NonNull View rootView, @NonNull StyleableLoadingButton latcaiAddBtn, @NonNull LottieAnimationView latcaiAnim, @NonNull View latcaiBackground, @NonNull AppCompatImageView latcaiCloseBtn, @NonNull FrameLayout latcaiContentLyt, @NonNull AppCompatTextView latcaiDescriptionTxt, @NonNull AppCompatTextView latcaiHintTxt, @NonNull AppCompatImageView latcaiImg, @NonNull BaseListItemLayout latcaiProductDetailsLyt, @NonNull BaseListItemLayout latcaiSuccessDetailsLyt, @NonNull AppCompatImageView latcaiSuccessImg, @NonNull FrameLayout latcaiSuccessLyt, @NonNull AppCompatTextView latcaiTitleTxt, @NonNull KeyboardDismissNotifyingEditText latcaiValueEdt, @NonNull FrameLayout latcaiValueLyt) {
    this.rootView = rootView;
    this.latcaiAddBtn = latcaiAddBtn;
    this.latcaiAnim = latcaiAnim;
    this.latcaiBackground = latcaiBackground;
    this.latcaiCloseBtn = latcaiCloseBtn;
    this.latcaiContentLyt = latcaiContentLyt;
    this.latcaiDescriptionTxt = latcaiDescriptionTxt;
    this.latcaiHintTxt = latcaiHintTxt;
    this.latcaiImg = latcaiImg;
    this.latcaiProductDetailsLyt = latcaiProductDetailsLyt;
    this.latcaiSuccessDetailsLyt = latcaiSuccessDetailsLyt;
    this.latcaiSuccessImg = latcaiSuccessImg;
    this.latcaiSuccessLyt = latcaiSuccessLyt;
    this.latcaiTitleTxt = latcaiTitleTxt;
    this.latcaiValueEdt = latcaiValueEdt;
    this.latcaiValueLyt = latcaiValueLyt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddToCartActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is just "parent",
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches what it builds to parent; its return
    // value is dropped and the views are found again through bind(parent).
    inflater.inflate(R.layout.sc_layout_add_to_cart_action, parent);
    // Binding the parent rather than the inflated view makes getRoot return the parent; views
    // already under the parent that reuse these IDs can be matched by the lookups.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutAddToCartActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in the order of the constructor's parameters, so when several are missing
    // the message names the earliest in this sequence, e.g. latcai_add_btn before latcai_anim.
    missingId: {
      id = R.id.latcai_add_btn;
      StyleableLoadingButton latcaiAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (latcaiAddBtn == null) {
        break missingId;
      }

      id = R.id.latcai_anim;
      // Assigning to LottieAnimationView casts the found view, so a different class under
      // latcai_anim throws ClassCastException rather than taking the missing-ID path.
      LottieAnimationView latcaiAnim = ViewBindings.findChildViewById(rootView, id);
      if (latcaiAnim == null) {
        break missingId;
      }

      id = R.id.latcai_background;
      View latcaiBackground = ViewBindings.findChildViewById(rootView, id);
      if (latcaiBackground == null) {
        break missingId;
      }

      id = R.id.latcai_close_btn;
      AppCompatImageView latcaiCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (latcaiCloseBtn == null) {
        break missingId;
      }

      id = R.id.latcai_content_lyt;
      FrameLayout latcaiContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiContentLyt == null) {
        break missingId;
      }

      id = R.id.latcai_description_txt;
      AppCompatTextView latcaiDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.latcai_hint_txt;
      AppCompatTextView latcaiHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiHintTxt == null) {
        break missingId;
      }

      id = R.id.latcai_img;
      AppCompatImageView latcaiImg = ViewBindings.findChildViewById(rootView, id);
      if (latcaiImg == null) {
        break missingId;
      }

      id = R.id.latcai_product_details_lyt;
      BaseListItemLayout latcaiProductDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiProductDetailsLyt == null) {
        break missingId;
      }

      id = R.id.latcai_success_details_lyt;
      BaseListItemLayout latcaiSuccessDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiSuccessDetailsLyt == null) {
        break missingId;
      }

      id = R.id.latcai_success_img;
      AppCompatImageView latcaiSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (latcaiSuccessImg == null) {
        break missingId;
      }

      id = R.id.latcai_success_lyt;
      FrameLayout latcaiSuccessLyt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiSuccessLyt == null) {
        break missingId;
      }

      id = R.id.latcai_title_txt;
      AppCompatTextView latcaiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiTitleTxt == null) {
        break missingId;
      }

      id = R.id.latcai_value_edt;
      // The same cast rule applies here: the view under latcai_value_edt must be a
      // KeyboardDismissNotifyingEditText.
      KeyboardDismissNotifyingEditText latcaiValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiValueEdt == null) {
        break missingId;
      }

      id = R.id.latcai_value_lyt;
      FrameLayout latcaiValueLyt = ViewBindings.findChildViewById(rootView, id);
      if (latcaiValueLyt == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View handed to bind is accepted as the root.
      return new ScLayoutAddToCartActionBinding(rootView, latcaiAddBtn, latcaiAnim, latcaiBackground, latcaiCloseBtn, latcaiContentLyt, latcaiDescriptionTxt, latcaiHintTxt, latcaiImg, latcaiProductDetailsLyt, latcaiSuccessDetailsLyt, latcaiSuccessImg, latcaiSuccessLyt, latcaiTitleTxt, latcaiValueEdt, latcaiValueLyt);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
