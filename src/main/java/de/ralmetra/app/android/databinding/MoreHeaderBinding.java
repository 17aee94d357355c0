/*
 * Binds the more-screen header, a FrameLayout holding three images plus three included sections.
 * The included sections are wrapped in their own bindings: MoreInternShortcutsBinding,
 * MoreHeaderShortcutsBinding and MoreInternShortcutsRowBinding. bind finds each included section's
 * root by ID and hands it to that binding's bind, which resolves the section's own children. Any
 * absent view, at either level, stops bind with a NullPointerException.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class MoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * A nested binding rather than a view; its root is reached through internShortcuts.getRoot().
   */
  @NonNull
  public final MoreInternShortcutsBinding internShortcuts;

  @NonNull
  public final ImageView ppPbWaAppImageView;

  @NonNull
  public final ImageView ralmetraLogo;

  @NonNull
  public final MoreHeaderShortcutsBinding shortcuts;

  /**
   * Bound with MoreInternShortcutsRowBinding, so every view that binding requires must exist
   * inside this included section.
   */
  @NonNull
  public final MoreInternShortcutsRowBinding withFirstInternShortcutsRow;

  private MoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerImage,
      @NonNull MoreInternShortcutsBinding internShortcuts,
      @NonNull ImageView ppPbWaAppImageView,
      @NonNull ImageView ralmetraLogo,
      @NonNull MoreHeaderShortcutsBinding shortcuts,
      @NonNull MoreInternShortcutsRowBinding withFirstInternShortcutsRow) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.internShortcuts = internShortcuts;
    this.ppPbWaAppImageView = ppPbWaAppImageView;
    this.ralmetraLogo = ralmetraLogo;
    this.shortcuts = shortcuts;
    this.withFirstInternShortcutsRow = withFirstInternShortcutsRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the nested bind calls sit between them. A failure inside a
    // nested bind therefore stops the later outer lookups as well.
    missingId: {
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.intern_shortcuts;
      // Found as a plain View because it is the root of an included layout. Its typed children are
      // resolved by the nested bind on the next step.
      View internShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (internShortcuts == null) {
        break missingId;
      }
      // MoreInternShortcutsBinding.bind casts this view to LinearLayout and throws its own
      // exception if a child is absent. If purchases_title is missing, the message names
      // purchases_title and pp_pb_wa_app_image_view is never searched.
      MoreInternShortcutsBinding binding_internShortcuts = MoreInternShortcutsBinding.bind(internShortcuts);

      id = R.id.pp_pb_wa_app_image_view;
      ImageView ppPbWaAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (ppPbWaAppImageView == null) {
        break missingId;
      }

      id = R.id.ralmetra_logo;
      ImageView ralmetraLogo = ViewBindings.findChildViewById(rootView, id);
      if (ralmetraLogo == null) {
        break missingId;
      }

      id = R.id.shortcuts;
      View shortcuts = ViewBindings.findChildViewById(rootView, id);
      if (shortcuts == null) {
        break missingId;
      }
      // MoreHeaderShortcutsBinding.bind requires this view to be a FrameLayout holding all six
      // shortcut IDs.
      MoreHeaderShortcutsBinding binding_shortcuts = MoreHeaderShortcutsBinding.bind(shortcuts);

      id = R.id.with_first_intern_shortcuts_row;
      View withFirstInternShortcutsRow = ViewBindings.findChildViewById(rootView, id);
      if (withFirstInternShortcutsRow == null) {
        break missingId;
      }
      // MoreInternShortcutsRowBinding.bind requires a FrameLayout root with all seven of its IDs.
      MoreInternShortcutsRowBinding binding_withFirstInternShortcutsRow = MoreInternShortcutsRowBinding.bind(withFirstInternShortcutsRow);

      // The nested bindings, not the raw included views, are stored in the fields.
      return new MoreHeaderBinding((FrameLayout) rootView, headerImage, binding_internShortcuts, ppPbWaAppImageView, ralmetraLogo, binding_shortcuts, binding_withFirstInternShortcutsRow);
    }
    // Only outer lookups reach this point. Failures inside a nested bind throw from that bind
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
