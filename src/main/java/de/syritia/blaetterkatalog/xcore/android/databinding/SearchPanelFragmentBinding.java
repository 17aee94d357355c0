/*
 * Binds the search_panel_fragment layout, whose LinearLayout root holds a FrameLayout container
 * and two included sub-layouts. The included parts are exposed as their own binding objects, not
 * as plain views, so their children are reachable through them. bind finds each part by id and,
 * for the two included ones, passes the found view to the matching nested bind. Any part missing
 * at either level stops construction with an exception.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SearchPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the nested binding of the included search input, so its close image and query field are
   * reachable through it.
   */
  @NonNull
  public final SearchInputFieldBinding searchInputComponent;

  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private SearchPanelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull SearchInputFieldBinding searchInputComponent,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchInputComponent = searchInputComponent;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true value calls addView on it.
   */
  @NonNull
  public static SearchPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root, not parent, which bind needs for its lookups and
    // cast.
    View root = inflater.inflate(R.layout.search_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_input_component;
      View searchInputComponent = ViewBindings.findChildViewById(rootView, id);
      if (searchInputComponent == null) {
        break missingId;
      }
      // The nested bind runs before side_panel_header is looked up, so a view missing inside the
      // included search input throws from SearchInputFieldBinding.bind with that inner id, not
      // from this method.
      SearchInputFieldBinding binding_searchInputComponent = SearchInputFieldBinding.bind(searchInputComponent);

      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The view found under side_panel_header serves as the root passed to
      // SidePanelHeaderBinding.bind.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      // All three parts and both nested bindings exist here; the root must be a LinearLayout for
      // the cast.
      return new SearchPanelFragmentBinding((LinearLayout) rootView, fragmentContainer,
          binding_searchInputComponent, binding_sidePanelHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
