/*
 * Binds the search_progress_fragment layout, a FrameLayout root with one progress bar, to a typed
 * final field. inflate expands the layout and calls bind, which fails by naming the progress bar
 * id if it is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SearchProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar searchResultProgressBar;

  /**
   * Only bind calls this, once the progress bar has been found.
   */
  private SearchProgressFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar searchResultProgressBar) {
    this.rootView = rootView;
    this.searchResultProgressBar = searchResultProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent to add the root to.
   */
  @NonNull
  public static SearchProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view at this layout's root, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.search_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProgressFragmentBinding bind(@NonNull View rootView) {
    // With a single required view there is only one id to report, so the check is done inline with
    // no labelled block.
    int id = R.id.search_result_progress_bar;
    ProgressBar searchResultProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (searchResultProgressBar == null) {
      // getResourceName gives the full package:type/entry name of the id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the root to be a FrameLayout, otherwise ClassCastException.
    return new SearchProgressFragmentBinding((FrameLayout) rootView, searchResultProgressBar);
  }
}
