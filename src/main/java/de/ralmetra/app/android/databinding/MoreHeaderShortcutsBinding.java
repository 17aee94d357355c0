/*
 * Binds a row of six header shortcut views under a FrameLayout root: customer service, three
 * social entries, newsletter and settings. MoreHeaderBinding creates this binding by calling bind
 * on its included shortcuts section, and inflate offers a standalone path. bind requires all six
 * views and throws, naming the first one absent, otherwise.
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

public final class MoreHeaderShortcutsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every shortcut is typed as plain View, so callers use only View methods such as click
   * listeners or visibility without casting.
   */
  @NonNull
  public final View customerService;

  @NonNull
  public final View facebook;

  @NonNull
  public final View instagram;

  @NonNull
  public final View newsletter;

  @NonNull
  public final View settings;

  @NonNull
  public final View tiktok;

  private MoreHeaderShortcutsBinding(@NonNull FrameLayout rootView,
      @NonNull View customerService,
      @NonNull View facebook,
      @NonNull View instagram,
      @NonNull View newsletter,
      @NonNull View settings,
      @NonNull View tiktok) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.facebook = facebook;
    this.instagram = instagram;
    this.newsletter = newsletter;
    this.settings = settings;
    this.tiktok = tiktok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreHeaderShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreHeaderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_header_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreHeaderShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in the order customer_service, facebook, instagram, newsletter, settings,
    // tiktok. If newsletter is absent, the first three succeed, the error names newsletter, and
    // settings and tiktok are not searched.
    missingId: {
      id = R.id.customer_service;
      View customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.facebook;
      View facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      View instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.newsletter;
      View newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tiktok;
      View tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      // Succeeds only when all six views exist. The cast requires the root to be a FrameLayout,
      // which MoreHeaderBinding relies on when binding its shortcuts section.
      return new MoreHeaderShortcutsBinding((FrameLayout) rootView, customerService, facebook, instagram, newsletter, settings, tiktok);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
