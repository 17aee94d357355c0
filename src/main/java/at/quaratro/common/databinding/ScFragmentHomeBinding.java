/*
 * Wraps the sc_fragment_home layout and its ten required views: a toolbar with logo, title, search
 * and profile buttons; a scroll container; top, static and dynamic content containers; and a
 * frame. Inflation and direct binding both meet in bind, which resolves the ten ids one by one and
 * stops at the first missing view. The returned instance keeps only final references, so binding a
 * new tree means calling bind again and using the new instance.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fhDynamicContentLyt;

  @NonNull
  public final AppCompatImageView fhLogoImg;

  /**
   * A FrameLayout, so it is a different view from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout fhRootLyt;

  /**
   * Only the presence of this view is checked. The binding does not check how the other containers
   * are nested inside it.
   */
  @NonNull
  public final NestedScrollView fhScrollLyt;

  @NonNull
  public final AppCompatImageView fhSearchBtn;

  @NonNull
  public final LinearLayout fhStaticContentLyt;

  @NonNull
  public final AppCompatTextView fhTitleTxt;

  @NonNull
  public final Toolbar fhToolbar;

  @NonNull
  public final LinearLayout fhTopContentLyt;

  @NonNull
  public final AppCompatImageView fhUserProfileBtn;

  private ScFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fhDynamicContentLyt, @NonNull AppCompatImageView fhLogoImg, @NonNull FrameLayout fhRootLyt, @NonNull NestedScrollView fhScrollLyt, @NonNull AppCompatImageView fhSearchBtn, @NonNull LinearLayout fhStaticContentLyt, @NonNull AppCompatTextView fhTitleTxt, @NonNull Toolbar fhToolbar, @NonNull LinearLayout fhTopContentLyt, @NonNull AppCompatImageView fhUserProfileBtn) {
    this.rootView = rootView;
    this.fhDynamicContentLyt = fhDynamicContentLyt;
    this.fhLogoImg = fhLogoImg;
    this.fhRootLyt = fhRootLyt;
    this.fhScrollLyt = fhScrollLyt;
    this.fhSearchBtn = fhSearchBtn;
    this.fhStaticContentLyt = fhStaticContentLyt;
    this.fhTitleTxt = fhTitleTxt;
    this.fhToolbar = fhToolbar;
    this.fhTopContentLyt = fhTopContentLyt;
    this.fhUserProfileBtn = fhUserProfileBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, never the parent, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.sc_fragment_home, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in field order. Worked case: if fh_scroll_lyt is absent, three views are
    // found, the fourth lookup breaks out, and the six after it are never searched.
    missingId: {
      id = R.id.fh_dynamic_content_lyt;
      LinearLayout fhDynamicContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (fhDynamicContentLyt == null) {
        break missingId;
      }

      id = R.id.fh_logo_img;
      AppCompatImageView fhLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (fhLogoImg == null) {
        break missingId;
      }

      id = R.id.fh_root_lyt;
      FrameLayout fhRootLyt = ViewBindings.findChildViewById(rootView, id);
      if (fhRootLyt == null) {
        break missingId;
      }

      id = R.id.fh_scroll_lyt;
      NestedScrollView fhScrollLyt = ViewBindings.findChildViewById(rootView, id);
      if (fhScrollLyt == null) {
        break missingId;
      }

      id = R.id.fh_search_btn;
      AppCompatImageView fhSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fhSearchBtn == null) {
        break missingId;
      }

      id = R.id.fh_static_content_lyt;
      LinearLayout fhStaticContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (fhStaticContentLyt == null) {
        break missingId;
      }

      id = R.id.fh_title_txt;
      AppCompatTextView fhTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (fhTitleTxt == null) {
        break missingId;
      }

      // The appcompat Toolbar type is required here; a layout element of another class would not
      // satisfy this typed lookup.
      id = R.id.fh_toolbar;
      Toolbar fhToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fhToolbar == null) {
        break missingId;
      }

      id = R.id.fh_top_content_lyt;
      LinearLayout fhTopContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (fhTopContentLyt == null) {
        break missingId;
      }

      id = R.id.fh_user_profile_btn;
      AppCompatImageView fhUserProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (fhUserProfileBtn == null) {
        break missingId;
      }

      // Eleven arguments, root first, in constructor order. The three LinearLayouts share a type,
      // as do the three AppCompatImageViews, so swapping a pair would still compile.
      return new ScFragmentHomeBinding((ConstraintLayout) rootView, fhDynamicContentLyt, fhLogoImg, fhRootLyt, fhScrollLyt, fhSearchBtn, fhStaticContentLyt, fhTitleTxt, fhToolbar, fhTopContentLyt, fhUserProfileBtn);
    }
    // id still holds the last id tried, which is the missing one, because each assignment happens
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
