/*
 * Binds fragment_campaign_detail: an app bar included from another layout, a RelativeLayout
 * placeholder and a RecyclerView under a FrameLayout root. bind finds each child by id, wraps the
 * app bar view in AppclusiveOverviewBinding, and passes everything to the private constructor.
 * inflate simply builds the tree and calls bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a view but a nested binding over the app_bar subtree, giving typed access to that included
   * layout's own children.
   */
  @NonNull
  public final AppclusiveOverviewBinding appBar;

  @NonNull
  public final RelativeLayout placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCampaignDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppclusiveOverviewBinding appBar,
      @NonNull RelativeLayout placeholderView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped as soon as it is found, before placeholder_view and recycler_view
      // are looked up, so this call runs even if a later lookup fails.
      AppclusiveOverviewBinding binding_appBar = AppclusiveOverviewBinding.bind(appBar);

      id = R.id.placeholder_view;
      RelativeLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new FragmentCampaignDetailBinding((FrameLayout) rootView, binding_appBar, placeholderView, recyclerView);
    }
    // Reached only through a break; id then holds app_bar, placeholder_view or recycler_view,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
