/*
 * Binds the search_result_fragment layout, a LinearLayout root with a headline, an info text and a
 * RecyclerView list, to typed final fields. The inflate overloads expand the layout and hand the
 * root to bind, which resolves the three views by id in a fixed order. If any is missing, bind
 * throws with that id's name, so a returned binding has every field set.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultHeadline;

  @NonNull
  public final TextView searchResultInfo;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private SearchResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultHeadline, @NonNull TextView searchResultInfo,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.searchResultHeadline = searchResultHeadline;
    this.searchResultInfo = searchResultInfo;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it.
   */
  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the fragment layout's root, not parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The order is headline, info, list; for example, if search_result_info and search_result_list
    // are both missing, the message names search_result_info.
    missingId: {
      id = R.id.search_result_headline;
      TextView searchResultHeadline = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeadline == null) {
        break missingId;
      }

      id = R.id.search_result_info;
      TextView searchResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInfo == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SearchResultFragmentBinding((LinearLayout) rootView, searchResultHeadline,
          searchResultInfo, searchResultList);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
