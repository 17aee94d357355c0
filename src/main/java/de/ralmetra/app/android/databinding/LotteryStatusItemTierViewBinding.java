/*
 * Binds a lottery status tier item with a FrameLayout root. The root holds a LinearLayout
 * container, an icon and five text views for title, subtitle, label, value and footer. inflate
 * produces the tree and bind fills all seven fields in one pass. A single absent child makes bind
 * throw, naming that child, so a returned binding always has every field set.
 */
package de.ralmetra.app.android.databinding;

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
import de.ralmetra.app.android.R;

public final class LotteryStatusItemTierViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner LinearLayout; the tier's text and icon views are looked up from the root, not from
   * this container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private LotteryStatusItemTierViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView footerText,
      @NonNull ImageView iconView,
      @NonNull TextView labelText,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.footerText = footerText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryStatusItemTierViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryStatusItemTierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then adds the root by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lottery_status_item_tier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryStatusItemTierViewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order shown: container, footer, icon, label, subtitle, title,
    // value. If icon_view is absent, the first two succeed, id stays R.id.icon_view, and the
    // remaining four are never searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All seven views are non-null here. The cast to FrameLayout throws ClassCastException if
      // the root has another type.
      return new LotteryStatusItemTierViewBinding((FrameLayout) rootView, container, footerText, iconView, labelText, subtitleText, titleText, valueText);
    }
    // Turns the ID left in id into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
