/*
 * Wraps one table-of-contents entry: a RelativeLayout root containing an icon and a text view.
 * inflate builds it detached, optionally adds it to a parent, and then binds it. In bind, the root
 * itself doubles as the tocElement field, and only the icon and the text are looked up, in that
 * order.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class TocLayoutNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout tocElement;

  @NonNull
  public final ImageView tocNodeIcon;

  @NonNull
  public final TextView tocNodeText;

  private TocLayoutNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tocElement, @NonNull ImageView tocNodeIcon,
      @NonNull TextView tocNodeText) {
    this.rootView = rootView;
    this.tocElement = tocElement;
    this.tocNodeIcon = tocNodeIcon;
    this.tocNodeText = tocNodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocLayoutNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocLayoutNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Any attaching is done by the addView call below,
    // and parent must be non-null for that.
    View root = inflater.inflate(R.layout.toc_layout_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocLayoutNodeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    missingId: {
      // No lookup is needed because the root itself serves as tocElement. The cast runs before any
      // id is assigned, so a root that is not a RelativeLayout fails with a ClassCastException,
      // not with the missing-view message.
      RelativeLayout tocElement = (RelativeLayout) rootView;

      // The icon is checked before the text. If both are missing, the message names toc_node_icon.
      id = R.id.toc_node_icon;
      ImageView tocNodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tocNodeIcon == null) {
        break missingId;
      }

      id = R.id.toc_node_text;
      TextView tocNodeText = ViewBindings.findChildViewById(rootView, id);
      if (tocNodeText == null) {
        break missingId;
      }

      // rootView and tocElement receive the same RelativeLayout.
      return new TocLayoutNodeBinding((RelativeLayout) rootView, tocElement, tocNodeIcon,
          tocNodeText);
    }
    // id is always assigned before any break, since the only step before the first assignment is
    // the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
