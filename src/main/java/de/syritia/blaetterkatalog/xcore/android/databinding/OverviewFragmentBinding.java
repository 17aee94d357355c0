/*
 * Binds the overview_fragment layout: a LinearLayout root with two TextViews for the catalog title
 * and page count, a RecyclerView for the page list, and an included side panel header. bind looks
 * up the four children in turn, wraps the header in its own SidePanelHeaderBinding, and returns a
 * binding holding all of them. The first child it cannot find is named in a NullPointerException.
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

public final class OverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogNumPages;

  @NonNull
  public final RecyclerView catalogPageList;

  @NonNull
  public final TextView catalogTitle;

  /**
   * Nested binding for the included header; the header's views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private OverviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogNumPages, @NonNull RecyclerView catalogPageList,
      @NonNull TextView catalogTitle, @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.catalogNumPages = catalogNumPages;
    this.catalogPageList = catalogPageList;
    this.catalogTitle = catalogTitle;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order catalog_num_pages, catalog_page_list, catalog_title,
      // side_panel_header. If both title and header are missing, the message names catalog_title,
      // because the block exits there first.
      id = R.id.catalog_num_pages;
      TextView catalogNumPages = ViewBindings.findChildViewById(rootView, id);
      if (catalogNumPages == null) {
        break missingId;
      }

      id = R.id.catalog_page_list;
      RecyclerView catalogPageList = ViewBindings.findChildViewById(rootView, id);
      if (catalogPageList == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The header binding is built only after all four lookups succeed, and it receives the
      // header view, not rootView, as its root.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      return new OverviewFragmentBinding((LinearLayout) rootView, catalogNumPages, catalogPageList,
          catalogTitle, binding_sidePanelHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
