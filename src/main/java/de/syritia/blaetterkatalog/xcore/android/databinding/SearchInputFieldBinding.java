/*
 * Binds the search_input_field layout, a LinearLayout root holding a close image and an EditText
 * for the query, to two typed final fields. inflate expands the layout and calls bind, while bind
 * alone can wrap an existing tree, for example one included in a larger layout. If either view is
 * missing, bind throws and names it.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SearchInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final EditText searchQueryInput;

  /**
   * Private, so each instance passes through bind's presence checks.
   */
  private SearchInputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchCloseBtn, @NonNull EditText searchQueryInput) {
    this.rootView = rootView;
    this.searchCloseBtn = searchCloseBtn;
    this.searchQueryInput = searchQueryInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it is also what sets the layout
   * parameters of the inflated root.
   */
  @NonNull
  public static SearchInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of the parent, so bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.search_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputFieldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // search_close_btn is looked up before search_query_input, so if both are absent the message
    // names search_close_btn.
    missingId: {
      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_query_input;
      EditText searchQueryInput = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryInput == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout or this cast throws ClassCastException.
      return new SearchInputFieldBinding((LinearLayout) rootView, searchCloseBtn, searchQueryInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
