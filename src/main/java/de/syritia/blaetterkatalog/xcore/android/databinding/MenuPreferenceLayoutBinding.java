/*
 * Binds the menu_preference_layout layout: a LinearLayout root with an icon, an icon frame, a
 * summary, a title and a widget frame, all looked up by ID in bind. Four of the IDs come from the
 * platform's android.R.id and one, icon_frame, comes from the app's own R.id, so the layout must
 * declare both kinds. Each found view goes into a final public field, and the first absent one
 * ends bind with an exception.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class MenuPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private MenuPreferenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconFrame, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The addView below attaches it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPreferenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order icon, icon_frame, summary, title, widget_frame. That order
      // decides which ID is reported when several are missing.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new MenuPreferenceLayoutBinding((LinearLayout) rootView, icon, iconFrame, summary,
          title, widgetFrame);
    }
    // getResourceName formats platform IDs with the android package. A missing title therefore
    // yields a message ending in "android:id/title", while a missing icon_frame shows the app's
    // package instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
