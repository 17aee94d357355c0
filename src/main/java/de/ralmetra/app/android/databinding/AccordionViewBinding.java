/*
 * Holds typed references to the four child views of the accordion_view layout, whose root must be
 * a FrameLayout. Either inflate overload inflates that layout and hands the root to bind, which
 * looks up each child by id and builds the holder only when all four are found; otherwise it
 * throws with the missing id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class AccordionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout arrow;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView titleView;

  private AccordionViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout arrow,
      @NonNull FrameLayout content,
      @NonNull ImageView expandIcon,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.expandIcon = expandIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters;
    // attaching happens in the next step only when asked, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.accordion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // error below names the first missing view in this check order: arrow, content, expand_icon,
    // title_view.
    missingId: {
      id = R.id.arrow;
      FrameLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AccordionViewBinding((FrameLayout) rootView, arrow, content, expandIcon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
