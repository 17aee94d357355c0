/*
 * Collects the four image buttons of the page_navigator layout and its LinearLayout root into
 * typed final fields, so callers use them without their own findViewById calls. Both inflate
 * overloads expand the layout and pass the new tree to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up every button by id before it builds anything, so a layout that
 * lacks any one of them makes it throw instead of returning a partly filled binding.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class PageNavigatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstPageButton;

  @NonNull
  public final ImageView lastPageButton;

  @NonNull
  public final ImageView nextPageButton;

  @NonNull
  public final ImageView previousPageButton;

  /**
   * Private so that every instance comes through bind, which has already checked that all four
   * views exist.
   */
  private PageNavigatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstPageButton, @NonNull ImageView lastPageButton,
      @NonNull ImageView nextPageButton, @NonNull ImageView previousPageButton) {
    this.rootView = rootView;
    this.firstPageButton = firstPageButton;
    this.lastPageButton = lastPageButton;
    this.nextPageButton = nextPageButton;
    this.previousPageButton = previousPageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; with false
   * it only shapes the layout parameters.
   */
  @NonNull
  public static PageNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent, while
    // parent still supplies layout parameters; the root is then attached by hand below.
    View root = inflater.inflate(R.layout.page_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNavigatorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The ids are checked in a fixed order, first, last, next, previous, so if both
    // last_page_button and previous_page_button are absent, the message names last_page_button.
    missingId: {
      id = R.id.first_page_button;
      ImageView firstPageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPageButton == null) {
        break missingId;
      }

      id = R.id.last_page_button;
      ImageView lastPageButton = ViewBindings.findChildViewById(rootView, id);
      if (lastPageButton == null) {
        break missingId;
      }

      id = R.id.next_page_button;
      ImageView nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.previous_page_button;
      ImageView previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found a view; the cast requires the layout root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new PageNavigatorBinding((LinearLayout) rootView, firstPageButton, lastPageButton,
          nextPageButton, previousPageButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
