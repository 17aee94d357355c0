/*
 * Binds the sc_layout_category_search layout, a ConstraintLayout holding a CategoryListLayout, a
 * loading ProgressBar, a text view, a RecyclerView and a nested try-again layout. Both inflate
 * overloads inflate detached, optionally attach to parent, and call bind on the new root. bind
 * looks up the six required ids in a fixed order and wraps the try-again view in its own
 * ScLayoutTryAgainBinding, so callers reach the nested views through that binding rather than
 * through a raw View.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.search.category.CategoryListLayout;

public final class ScLayoutCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryListLayout lcsCategoriesLyt;

  @NonNull
  public final ProgressBar lcsLoadingPb;

  @NonNull
  public final AppCompatTextView lcsMissingCharTxt;

  @NonNull
  public final RecyclerView lcsSearchContentRV;

  /**
   * The field holds a binding, not a view, which lets callers reach the nested layout's children
   * directly; its root is the view found under lcs_try_again.
   */
  @NonNull
  public final ScLayoutTryAgainBinding lcsTryAgain;

  private ScLayoutCategorySearchBinding(@NonNull ConstraintLayout rootView, @NonNull CategoryListLayout lcsCategoriesLyt, @NonNull ProgressBar lcsLoadingPb, @NonNull AppCompatTextView lcsMissingCharTxt, @NonNull RecyclerView lcsSearchContentRV, @NonNull ScLayoutTryAgainBinding lcsTryAgain) {
    this.rootView = rootView;
    this.lcsCategoriesLyt = lcsCategoriesLyt;
    this.lcsLoadingPb = lcsLoadingPb;
    this.lcsMissingCharTxt = lcsMissingCharTxt;
    this.lcsSearchContentRV = lcsSearchContentRV;
    this.lcsTryAgain = lcsTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the search layout's own root is returned and can be passed to
    // bind, rather than parent.
    View root = inflater.inflate(R.layout.sc_layout_category_search, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCategorySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If lcs_missing_char_txt is missing, the categories layout and progress bar have already been
    // found, id equals R.id.lcs_missing_char_txt at the break, and the RecyclerView and try-again
    // ids are never searched.
    missingId: {
      id = R.id.lcs_categories_lyt;
      CategoryListLayout lcsCategoriesLyt = ViewBindings.findChildViewById(rootView, id);
      if (lcsCategoriesLyt == null) {
        break missingId;
      }

      id = R.id.lcs_loading_pb;
      ProgressBar lcsLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (lcsLoadingPb == null) {
        break missingId;
      }

      id = R.id.lcs_missing_char_txt;
      AppCompatTextView lcsMissingCharTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcsMissingCharTxt == null) {
        break missingId;
      }

      id = R.id.lcs_search_content_rv;
      RecyclerView lcsSearchContentRV = ViewBindings.findChildViewById(rootView, id);
      if (lcsSearchContentRV == null) {
        break missingId;
      }

      id = R.id.lcs_try_again;
      // The nested layout is looked up as a plain View because its typed wrapper is built from it
      // on the next step, not by a cast.
      View lcsTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (lcsTryAgain == null) {
        break missingId;
      }
      // ScLayoutTryAgainBinding.bind is handed the found view as its root, so any checks that
      // binding makes run against the views inside lcs_try_again.
      ScLayoutTryAgainBinding binding_lcsTryAgain = ScLayoutTryAgainBinding.bind(lcsTryAgain);

      // The root is cast to ConstraintLayout only after all six lookups and the nested bind
      // succeed, and a root of another type throws ClassCastException here.
      return new ScLayoutCategorySearchBinding((ConstraintLayout) rootView, lcsCategoriesLyt, lcsLoadingPb, lcsMissingCharTxt, lcsSearchContentRV, binding_lcsTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
