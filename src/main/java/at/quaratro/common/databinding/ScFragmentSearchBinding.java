/*
 * Maps the eight required views of the sc_fragment_search layout to final fields, among them a
 * search text field, a clear button, a CategoryLayout and a SearchContentLayout. bind resolves
 * every id in declaration order below the given root and aborts with a NullPointerException that
 * names the first absent id. inflate produces the tree and forwards its root to bind. The root
 * itself is cast to ConstraintLayout and kept privately for getRoot.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.search.SearchContentLayout;
import com.lorrilix.core.search.category.CategoryLayout;

public final class ScFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fsBackBtn;

  @NonNull
  public final CategoryLayout fsCategoryLyt;

  @NonNull
  public final AppCompatImageView fsClearSearchBtn;

  /**
   * fsRootLyt is a FrameLayout found by id under the root, not the root itself, which getRoot
   * returns as a ConstraintLayout.
   */
  @NonNull
  public final FrameLayout fsRootLyt;

  @NonNull
  public final SearchContentLayout fsSearchContentLyt;

  /**
   * fsSearchEdt and fsSearchLyt are different views: an edit field and a FrameLayout, each under
   * its own id.
   */
  @NonNull
  public final AppCompatEditText fsSearchEdt;

  @NonNull
  public final FrameLayout fsSearchLyt;

  @NonNull
  public final Toolbar fsToolbar;

  private ScFragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton fsBackBtn, @NonNull CategoryLayout fsCategoryLyt, @NonNull AppCompatImageView fsClearSearchBtn, @NonNull FrameLayout fsRootLyt, @NonNull SearchContentLayout fsSearchContentLyt, @NonNull AppCompatEditText fsSearchEdt, @NonNull FrameLayout fsSearchLyt, @NonNull Toolbar fsToolbar) {
    this.rootView = rootView;
    this.fsBackBtn = fsBackBtn;
    this.fsCategoryLyt = fsCategoryLyt;
    this.fsClearSearchBtn = fsClearSearchBtn;
    this.fsRootLyt = fsRootLyt;
    this.fsSearchContentLyt = fsSearchContentLyt;
    this.fsSearchEdt = fsSearchEdt;
    this.fsSearchLyt = fsSearchLyt;
    this.fsToolbar = fsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.sc_fragment_search, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fs_back_btn;
      // The type on the left picks the generic cast. A view under fs_back_btn that is not an
      // AppCompatButton throws ClassCastException here instead of returning null.
      AppCompatButton fsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fsBackBtn == null) {
        break missingId;
      }

      id = R.id.fs_category_lyt;
      CategoryLayout fsCategoryLyt = ViewBindings.findChildViewById(rootView, id);
      if (fsCategoryLyt == null) {
        break missingId;
      }

      id = R.id.fs_clear_search_btn;
      AppCompatImageView fsClearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fsClearSearchBtn == null) {
        break missingId;
      }

      id = R.id.fs_root_lyt;
      FrameLayout fsRootLyt = ViewBindings.findChildViewById(rootView, id);
      if (fsRootLyt == null) {
        break missingId;
      }

      id = R.id.fs_search_content_lyt;
      SearchContentLayout fsSearchContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (fsSearchContentLyt == null) {
        break missingId;
      }

      id = R.id.fs_search_edt;
      AppCompatEditText fsSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (fsSearchEdt == null) {
        break missingId;
      }

      id = R.id.fs_search_lyt;
      FrameLayout fsSearchLyt = ViewBindings.findChildViewById(rootView, id);
      if (fsSearchLyt == null) {
        break missingId;
      }

      id = R.id.fs_toolbar;
      Toolbar fsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fsToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two of them share a type, fsRootLyt
      // and fsSearchLyt, so swapping them would still compile and silently mix the fields up.
      return new ScFragmentSearchBinding((ConstraintLayout) rootView, fsBackBtn, fsCategoryLyt, fsClearSearchBtn, fsRootLyt, fsSearchContentLyt, fsSearchEdt, fsSearchLyt, fsToolbar);
    }
    // If only fs_toolbar is missing, all seven earlier lookups succeed, id ends as
    // R.id.fs_toolbar, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
