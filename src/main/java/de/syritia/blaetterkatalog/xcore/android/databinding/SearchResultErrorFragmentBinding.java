/*
 * Binds the search_result_error_fragment layout, a LinearLayout root with one text view, to a
 * typed final field. inflate expands the layout and calls bind, which throws with the text view's
 * id name when that view is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SearchResultErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultNoResults;

  /**
   * Private, reached only from bind once the text view is known to exist.
   */
  private SearchResultErrorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultNoResults) {
    this.rootView = rootView;
    this.searchResultNoResults = searchResultNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with false it only sets layout parameters.
   */
  @NonNull
  public static SearchResultErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent, as bind needs.
    View root = inflater.inflate(R.layout.search_result_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultErrorFragmentBinding bind(@NonNull View rootView) {
    // With only one view to check, the test and error are written inline instead of in a labelled
    // block.
    int id = R.id.search_result_no_results;
    TextView searchResultNoResults = ViewBindings.findChildViewById(rootView, id);
    if (searchResultNoResults == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout, else ClassCastException.
    return new SearchResultErrorFragmentBinding((LinearLayout) rootView, searchResultNoResults);
  }
}
