/*
 * Binds the settings_activity layout, a FrameLayout root, to typed fields: copy views and text
 * views for channel and installation IDs, an environment label, developer-settings and
 * switch-overlay frames, a scroll view, two item views, three switches and a nested toolbar
 * binding. bind checks fourteen IDs in a fixed order. At the first null it leaves the block and
 * throws a NullPointerException naming that ID; otherwise it builds the binding in one step. The
 * inflate overloads only create the root, attach it on request and delegate to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraSwitch;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View channelIdCopy;

  @NonNull
  public final TextView channelIdText;

  @NonNull
  public final FrameLayout devSettingsContainer;

  @NonNull
  public final TextView environmentText;

  @NonNull
  public final View installationIdCopy;

  @NonNull
  public final TextView installationIdText;

  /**
   * Written with its full package name because the imported RalmetraSwitch is the class in
   * ui.view. This field uses a different class with the same simple name, from the core package.
   */
  @NonNull
  public final de.ralmetra.app.android.core.RalmetraSwitch notificationSwitch;

  @NonNull
  public final View primaryItem;

  /**
   * This is the ui.view RalmetraSwitch from the import, not the core one used by
   * notificationSwitch. The two fields have distinct types even though both are called
   * RalmetraSwitch, so the view under each ID must match its own class.
   */
  @NonNull
  public final RalmetraSwitch ralmetraSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondaryItem;

  @NonNull
  public final FrameLayout switchOverlay;

  /**
   * Stored as a ToolbarBinding built from the view with ID toolbar, rather than as the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final SwitchCompat trackingConsoleSwitch;

  private SettingsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View channelIdCopy,
      @NonNull TextView channelIdText,
      @NonNull FrameLayout devSettingsContainer,
      @NonNull TextView environmentText,
      @NonNull View installationIdCopy,
      @NonNull TextView installationIdText,
      @NonNull de.ralmetra.app.android.core.RalmetraSwitch notificationSwitch,
      @NonNull View primaryItem,
      @NonNull RalmetraSwitch ralmetraSwitch,
      @NonNull NestedScrollView scrollView,
      @NonNull View secondaryItem,
      @NonNull FrameLayout switchOverlay,
      @NonNull ToolbarBinding toolbar,
      @NonNull SwitchCompat trackingConsoleSwitch) {
    this.rootView = rootView;
    this.channelIdCopy = channelIdCopy;
    this.channelIdText = channelIdText;
    this.devSettingsContainer = devSettingsContainer;
    this.environmentText = environmentText;
    this.installationIdCopy = installationIdCopy;
    this.installationIdText = installationIdText;
    this.notificationSwitch = notificationSwitch;
    this.primaryItem = primaryItem;
    this.ralmetraSwitch = ralmetraSwitch;
    this.scrollView = scrollView;
    this.secondaryItem = secondaryItem;
    this.switchOverlay = switchOverlay;
    this.toolbar = toolbar;
    this.trackingConsoleSwitch = trackingConsoleSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. With a null
   * parent, that flag must be false.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so whichever lookup breaks out leaves id naming the missing
      // view for the exception at the end.
      id = R.id.channel_id_copy;
      View channelIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (channelIdCopy == null) {
        break missingId;
      }

      id = R.id.channel_id_text;
      TextView channelIdText = ViewBindings.findChildViewById(rootView, id);
      if (channelIdText == null) {
        break missingId;
      }

      id = R.id.dev_settings_container;
      FrameLayout devSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsContainer == null) {
        break missingId;
      }

      id = R.id.environment_text;
      TextView environmentText = ViewBindings.findChildViewById(rootView, id);
      if (environmentText == null) {
        break missingId;
      }

      id = R.id.installation_id_copy;
      View installationIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (installationIdCopy == null) {
        break missingId;
      }

      id = R.id.installation_id_text;
      TextView installationIdText = ViewBindings.findChildViewById(rootView, id);
      if (installationIdText == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      // The generic lookup result is assigned to the core RalmetraSwitch type, so the view under
      // notification_switch must be of that class or a ClassCastException is thrown here.
      de.ralmetra.app.android.core.RalmetraSwitch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.primary_item;
      View primaryItem = ViewBindings.findChildViewById(rootView, id);
      if (primaryItem == null) {
        break missingId;
      }

      id = R.id.ralmetra_switch;
      RalmetraSwitch ralmetraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ralmetraSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_item;
      View secondaryItem = ViewBindings.findChildViewById(rootView, id);
      if (secondaryItem == null) {
        break missingId;
      }

      id = R.id.switch_overlay;
      FrameLayout switchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar view is null-checked first, so a missing toolbar yields this class's message.
      // Only then is it handed to ToolbarBinding.bind, and the raw view is not kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tracking_console_switch;
      SwitchCompat trackingConsoleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackingConsoleSwitch == null) {
        break missingId;
      }

      // All fourteen children are present at this point. The root cast needs a FrameLayout, and
      // the toolbar argument is the nested binding, not the found view.
      return new SettingsActivityBinding((FrameLayout) rootView, channelIdCopy, channelIdText, devSettingsContainer, environmentText, installationIdCopy, installationIdText, notificationSwitch, primaryItem, ralmetraSwitch, scrollView, secondaryItem, switchOverlay, binding_toolbar, trackingConsoleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
