/*
 * Gives typed access to the sc_layout_category_show_all_items layout. inflate creates the tree,
 * and bind finds rootLayout, showAllTextView and seeAllTxt below the root ConstraintLayout in that
 * order. It returns a holder with all three, or throws NullPointerException with the first missing
 * id's name.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCategoryShowAllItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id among the root's descendants, so it is a view inside rootView, not rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView showAllTextView;

  @NonNull
  public final AppCompatTextView seeAllTxt;

  private ScLayoutCategoryShowAllItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView showAllTextView, @NonNull AppCompatTextView seeAllTxt) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.showAllTextView = showAllTextView;
    this.seeAllTxt = seeAllTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCategoryShowAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Detached inflation returns the layout root for bind; addView attaches it only when
   * attachToParent is true, failing with NullPointerException on a null parent.
   */
  @NonNull
  public static ScLayoutCategoryShowAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_category_show_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCategoryShowAllItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three ids are checked in the order root_layout, show_all_text_view, see_all_txt; a
      // miss at any step skips the rest.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.show_all_text_view;
      AppCompatTextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      id = R.id.see_all_txt;
      // seeAllTxt must be an AppCompatTextView, or the typed assignment throws ClassCastException.
      AppCompatTextView seeAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTxt == null) {
        break missingId;
      }

      return new ScLayoutCategoryShowAllItemsBinding((ConstraintLayout) rootView, rootLayout, showAllTextView, seeAllTxt);
    }
    // id holds the step that broke out, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
