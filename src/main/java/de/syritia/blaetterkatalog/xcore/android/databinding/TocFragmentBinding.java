/*
 * Wraps the table-of-contents fragment layout: two catalog text views, a container, a loading area
 * with its progress bar, and an included side panel header exposed as its own binding. inflate
 * creates the layout detached, adds it to the parent only on request, and then hands it to bind.
 * bind looks up each view in a fixed order below the root and casts the root to LinearLayout. The
 * first view it cannot find stops the lookups and is reported by its resource name.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class TocFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogNumPages;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final RelativeLayout container;

  /**
   * A nested binding rather than a plain view, so callers reach the header's own children through
   * it.
   */
  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  @NonNull
  public final RelativeLayout tocLoad;

  @NonNull
  public final ProgressBar tocProgressBar;

  private TocFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogNumPages, @NonNull TextView catalogTitle,
      @NonNull RelativeLayout container, @NonNull SidePanelHeaderBinding sidePanelHeader,
      @NonNull RelativeLayout tocLoad, @NonNull ProgressBar tocProgressBar) {
    this.rootView = rootView;
    this.catalogNumPages = catalogNumPages;
    this.catalogTitle = catalogTitle;
    this.container = container;
    this.sidePanelHeader = sidePanelHeader;
    this.tocLoad = tocLoad;
    this.tocProgressBar = tocProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and adding is done manually below, so the inflated view is the
    // root whichever branch runs.
    View root = inflater.inflate(R.layout.toc_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    // The order matters for failure reporting. If both container and toc_progress_bar are absent,
    // id is container when the break happens, and the progress bar is never searched.
    missingId: {
      id = R.id.catalog_num_pages;
      TextView catalogNumPages = ViewBindings.findChildViewById(rootView, id);
      if (catalogNumPages == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The header view is wrapped immediately, before the remaining lookups, so this nested
      // binding is built even if tocLoad or tocProgressBar turns out to be missing afterwards.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      id = R.id.toc_load;
      RelativeLayout tocLoad = ViewBindings.findChildViewById(rootView, id);
      if (tocLoad == null) {
        break missingId;
      }

      id = R.id.toc_progress_bar;
      ProgressBar tocProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tocProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws a
      // ClassCastException, not the missing-view exception.
      return new TocFragmentBinding((LinearLayout) rootView, catalogNumPages, catalogTitle,
          container, binding_sidePanelHeader, tocLoad, tocProgressBar);
    }
    // Only reached through a break, with id still holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
