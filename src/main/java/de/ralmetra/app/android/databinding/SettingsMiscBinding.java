/*
 * Holds typed references to the children of the settings_misc layout and builds them from an
 * inflated or existing view tree. Both inflate overloads inflate the layout and then pass the root
 * to bind. bind looks up eight child IDs in a fixed order and stops at the first one it cannot
 * find. If every lookup succeeds, it hands the views to the private constructor. Otherwise it
 * throws with that ID's resource name, so a caller never receives a binding with a null field.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class SettingsMiscBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to FrameLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View conditionalEntry;

  @NonNull
  public final View digibonDivider;

  @NonNull
  public final View digibonRow;

  @NonNull
  public final View firstItem;

  @NonNull
  public final View notificationSettings;

  @NonNull
  public final View secondItem;

  @NonNull
  public final View thirdItem;

  @NonNull
  public final View usageData;

  /**
   * Private, so bind is the only caller, and bind calls it only after all eight lookups returned
   * non-null.
   */
  private SettingsMiscBinding(@NonNull FrameLayout rootView,
      @NonNull View conditionalEntry,
      @NonNull View digibonDivider,
      @NonNull View digibonRow,
      @NonNull View firstItem,
      @NonNull View notificationSettings,
      @NonNull View secondItem,
      @NonNull View thirdItem,
      @NonNull View usageData) {
    this.rootView = rootView;
    this.conditionalEntry = conditionalEntry;
    this.digibonDivider = digibonDivider;
    this.digibonRow = digibonRow;
    this.firstItem = firstItem;
    this.notificationSettings = notificationSettings;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.usageData = usageData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.settings_misc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMiscBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so after any break, id holds the ID of the first
    // missing view in lookup order.
    missingId: {
      id = R.id.conditional_entry;
      View conditionalEntry = ViewBindings.findChildViewById(rootView, id);
      if (conditionalEntry == null) {
        break missingId;
      }

      id = R.id.digibon_divider;
      View digibonDivider = ViewBindings.findChildViewById(rootView, id);
      if (digibonDivider == null) {
        break missingId;
      }

      id = R.id.digibon_row;
      View digibonRow = ViewBindings.findChildViewById(rootView, id);
      if (digibonRow == null) {
        break missingId;
      }

      id = R.id.first_item;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      View notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.usage_data;
      View usageData = ViewBindings.findChildViewById(rootView, id);
      if (usageData == null) {
        break missingId;
      }

      return new SettingsMiscBinding((FrameLayout) rootView, conditionalEntry, digibonDivider, digibonRow, firstItem, notificationSettings, secondItem, thirdItem, usageData);
    }
    // For example, if conditional_entry exists but digibon_divider does not, the block exits at
    // the second check. The message then ends with the resource name of digibon_divider, in the
    // package:id/digibon_divider form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
