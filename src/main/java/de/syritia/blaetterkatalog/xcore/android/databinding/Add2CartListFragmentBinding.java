/*
 * Gives typed access to the add_2_cart_list_fragment layout: an empty-list message, a RecyclerView
 * for the list, and an included side panel header that gets its own nested binding. bind checks
 * the three IDs in order and stops at the first one that is missing. The header is found as a
 * plain View and then handed to SidePanelHeaderBinding.bind, which resolves its children. The
 * result is stored as a binding rather than a view. The layout root must be a LinearLayout.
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

public final class Add2CartListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add2CartEmptyListMessage;

  @NonNull
  public final RecyclerView add2CartList;

  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private Add2CartListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView add2CartEmptyListMessage, @NonNull RecyclerView add2CartList,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.add2CartEmptyListMessage = add2CartEmptyListMessage;
    this.add2CartList = add2CartList;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Add2CartListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Add2CartListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent is used only for layout parameters unless attachToParent asks
    // for addView below, and then it must not be null.
    View root = inflater.inflate(R.layout.add_2_cart_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Add2CartListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every search, so a break leaves it on the ID that was not found.
      id = R.id.add_2_cart_empty_list_message;
      TextView add2CartEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (add2CartEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.add_2_cart_list;
      RecyclerView add2CartList = ViewBindings.findChildViewById(rootView, id);
      if (add2CartList == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      // The header is fetched as a plain View because its own children are bound by
      // SidePanelHeaderBinding and not in this method.
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // Any exception thrown by SidePanelHeaderBinding.bind is not caught here. It reaches the
      // caller instead of the missing-ID message below.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      // Reached only after all three lookups and the nested bind succeed. The cast fails if the
      // root is not a LinearLayout.
      return new Add2CartListFragmentBinding((LinearLayout) rootView, add2CartEmptyListMessage,
          add2CartList, binding_sidePanelHeader);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
