/*
 * Binds the search_result_element layout, a LinearLayout root with two text views for a hit count
 * and a snippet, to typed final fields. inflate expands the layout and passes it to bind, and bind
 * can also wrap a tree from elsewhere. bind checks both views in turn and throws with the name of
 * the first missing one rather than building a partial binding.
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

public final class SearchResultElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultNumHits;

  @NonNull
  public final TextView searchResultSnippet;

  /**
   * Private so each instance comes from bind after both text views have been found.
   */
  private SearchResultElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultNumHits, @NonNull TextView searchResultSnippet) {
    this.rootView = rootView;
    this.searchResultNumHits = searchResultNumHits;
    this.searchResultSnippet = searchResultSnippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives addView.
   */
  @NonNull
  public static SearchResultElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the element's own root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.search_result_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultElementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // search_result_num_hits is checked first, so when both ids are absent the message names
    // search_result_num_hits.
    missingId: {
      id = R.id.search_result_num_hits;
      TextView searchResultNumHits = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumHits == null) {
        break missingId;
      }

      id = R.id.search_result_snippet;
      TextView searchResultSnippet = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSnippet == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new SearchResultElementBinding((LinearLayout) rootView, searchResultNumHits,
          searchResultSnippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
