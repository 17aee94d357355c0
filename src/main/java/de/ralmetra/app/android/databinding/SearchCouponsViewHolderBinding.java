/*
 * Binds the search_coupons_view_holder layout, a FrameLayout root, to its chip group, result count
 * text and custom search view. Both inflate overloads lead to bind, which looks up these three IDs
 * in order. It either returns a complete binding or throws a NullPointerException naming the first
 * ID not found.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraSearchView;

public final class SearchCouponsViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final RalmetraSearchView searchView;

  private SearchCouponsViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ChipGroup chipGroup,
      @NonNull TextView resultCountText,
      @NonNull RalmetraSearchView searchView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.resultCountText = resultCountText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCouponsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with null and false, which gives a detached root. Setting
   * attachToParent to true requires a non-null parent for addView.
   */
  @NonNull
  public static SearchCouponsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_coupons_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCouponsViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.result_count_text;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The lookup result is assigned to RalmetraSearchView, so the view under search_view must be
      // of that class or a ClassCastException follows.
      RalmetraSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchCouponsViewHolderBinding((FrameLayout) rootView, chipGroup, resultCountText, searchView);
    }
    // Reached only through a break. getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
