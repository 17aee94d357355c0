/*
 * Binds the bookmark_fragment layout: a LinearLayout root holding the bookmark RecyclerView, an
 * empty-list TextView and a side panel header, which gets its own nested SidePanelHeaderBinding.
 * The inflate overloads inflate without attaching, add the view to the parent on request, and
 * delegate to bind. bind looks up each child by id and stops at the first one it cannot find.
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

public final class BookmarkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final TextView bookmarksEmptyListMessage;

  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private BookmarkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookmarkList, @NonNull TextView bookmarksEmptyListMessage,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.bookmarksEmptyListMessage = bookmarksEmptyListMessage;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout and not the parent, so bind
    // receives the layout root. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.bookmark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bookmark_list;
      // The lookups run in a fixed order and the first null ends the block. If both bookmark_list
      // and bookmarks_empty_list_message are missing, only bookmark_list is reported.
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.bookmarks_empty_list_message;
      TextView bookmarksEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then handed to SidePanelHeaderBinding.bind, which
      // gives typed access to its children through this field.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new BookmarkFragmentBinding((LinearLayout) rootView, bookmarkList,
          bookmarksEmptyListMessage, binding_sidePanelHeader);
    }
    // This is reached only through a break, and id still holds the id that failed. It is turned
    // into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
