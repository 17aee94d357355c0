/*
 * Binds the no-barcode search layout, exposing its eight child views, including the custom
 * CategoryLayout and SearchContentLayout, as typed final fields. The inflate overloads produce the
 * root and pass it to bind, which looks up each id in order, stops at the first one not found and
 * throws a NullPointerException naming that id; otherwise it builds the binding through the
 * private constructor. Every field refers to a live view in the inflated tree.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.search.SearchContentLayout;
import com.lorrilix.core.search.category.CategoryLayout;

public final class ScLayoutNoBarcodeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryLayout categoryDetailsLayout;

  @NonNull
  public final AppCompatImageView clearSearchTextAction;

  @NonNull
  public final AppCompatImageView closeAction;

  /**
   * layoutSearch and userInputBackground are typed as plain View, so callers get only View members
   * on them.
   */
  @NonNull
  public final View layoutSearch;

  @NonNull
  public final SearchContentLayout searchContentLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText userInput;

  @NonNull
  public final View userInputBackground;

  /**
   * Called only from bind once every lookup has returned a view, so none of the stored references
   * is null.
   */
  private ScLayoutNoBarcodeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CategoryLayout categoryDetailsLayout, @NonNull AppCompatImageView clearSearchTextAction, @NonNull AppCompatImageView closeAction, @NonNull View layoutSearch, @NonNull SearchContentLayout searchContentLayout, @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText userInput, @NonNull View userInputBackground) {
    this.rootView = rootView;
    this.categoryDetailsLayout = categoryDetailsLayout;
    this.clearSearchTextAction = clearSearchTextAction;
    this.closeAction = closeAction;
    this.layoutSearch = layoutSearch;
    this.searchContentLayout = searchContentLayout;
    this.searchIcon = searchIcon;
    this.userInput = userInput;
    this.userInputBackground = userInputBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller is responsible
   * for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static ScLayoutNoBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutNoBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added on the
    // next line, which throws if parent is null.
    View root = inflater.inflate(R.layout.sc_layout_no_barcode_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first missing view ends the search, so a layout lacking
   * several ids reports only the first, for example category_details_layout before user_input.
   */
  @NonNull
  public static ScLayoutNoBarcodeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.category_details_layout;
      CategoryLayout categoryDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailsLayout == null) {
        break missingId;
      }

      id = R.id.clear_search_text_action;
      AppCompatImageView clearSearchTextAction = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextAction == null) {
        break missingId;
      }

      id = R.id.close_action;
      AppCompatImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      SearchContentLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.user_input;
      AppCompatEditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.user_input_background;
      View userInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (userInputBackground == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root passes every lookup
      // and then fails here with ClassCastException.
      return new ScLayoutNoBarcodeSearchBinding((ConstraintLayout) rootView, categoryDetailsLayout, clearSearchTextAction, closeAction, layoutSearch, searchContentLayout, searchIcon, userInput, userInputBackground);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
