/*
 * Binds the Dorrilia tiers layout: a placeholder RelativeLayout, two RecyclerViews for the tier
 * list and its content, an AppCompat Toolbar and a RelativeLayout for the toolbar's content. bind
 * checks all five IDs in that order. It builds an instance only when each one is found, and
 * otherwise throws with the resource name of the first ID that failed. Both inflate overloads
 * delegate to bind, so this is the single place where the views are looked up.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentDorriliaTiersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout must declare that class under R.id.placeholder. A
   * different type fails the generic lookup with ClassCastException.
   */
  @NonNull
  public final RelativeLayout placeholder;

  /**
   * Kept separate from tiersList: each list has its own ID, and both must be present.
   */
  @NonNull
  public final RecyclerView tiersContentList;

  @NonNull
  public final RecyclerView tiersList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up from the root like the other views. The shown code sets no relation between this
   * layout and toolbar.
   */
  @NonNull
  public final RelativeLayout toolbarContent;

  private FragmentDorriliaTiersBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout placeholder,
      @NonNull RecyclerView tiersContentList,
      @NonNull RecyclerView tiersList,
      @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.tiersContentList = tiersContentList;
    this.tiersList = tiersList;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaTiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is attached with addView, so a
    // null parent then fails.
    View root = inflater.inflate(R.layout.fragment_dorrilia_tiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaTiersBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so the exception names the first absent view. For example, if
    // only toolbar_content is missing, id is R.id.toolbar_content after the block.
    missingId: {
      id = R.id.placeholder;
      RelativeLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tiers_content_list;
      RecyclerView tiersContentList = ViewBindings.findChildViewById(rootView, id);
      if (tiersContentList == null) {
        break missingId;
      }

      id = R.id.tiers_list;
      RecyclerView tiersList = ViewBindings.findChildViewById(rootView, id);
      if (tiersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Two RecyclerViews and two RelativeLayouts are passed here, so their order must match the
      // constructor's parameters. A swap would compile but would bind the wrong lists or layouts.
      return new FragmentDorriliaTiersBinding((FrameLayout) rootView, placeholder, tiersContentList, tiersList, toolbar, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
