/*
 * Binds a row of intern shortcuts under a FrameLayout root, with five shortcut entries plus a
 * scan-and-go entry and its divider, all held as plain Views. MoreHeaderBinding binds it from its
 * with_first_intern_shortcuts_row include, and the inflate overloads allow standalone use. bind
 * needs all seven views present and throws on the first one it cannot find.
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

public final class MoreInternShortcutsRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each entry is a plain View, so only View-level behaviour such as listeners and visibility is
   * reachable without a cast.
   */
  @NonNull
  public final View internShortcutPayback;

  @NonNull
  public final View internShortcutPressedienste;

  @NonNull
  public final View internShortcutRalmetraServices;

  @NonNull
  public final View internShortcutWaMagazine;

  @NonNull
  public final View internShortcutWaProgram;

  @NonNull
  public final View scanAndGo;

  /**
   * Held separately from scanAndGo, so callers can show or hide the divider along with its entry.
   * bind still requires both to exist.
   */
  @NonNull
  public final View scanAndGoDivider;

  private MoreInternShortcutsRowBinding(@NonNull FrameLayout rootView,
      @NonNull View internShortcutPayback,
      @NonNull View internShortcutPressedienste,
      @NonNull View internShortcutRalmetraServices,
      @NonNull View internShortcutWaMagazine,
      @NonNull View internShortcutWaProgram,
      @NonNull View scanAndGo,
      @NonNull View scanAndGoDivider) {
    this.rootView = rootView;
    this.internShortcutPayback = internShortcutPayback;
    this.internShortcutPressedienste = internShortcutPressedienste;
    this.internShortcutRalmetraServices = internShortcutRalmetraServices;
    this.internShortcutWaMagazine = internShortcutWaMagazine;
    this.internShortcutWaProgram = internShortcutWaProgram;
    this.scanAndGo = scanAndGo;
    this.scanAndGoDivider = scanAndGoDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInternShortcutsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInternShortcutsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.more_intern_shortcuts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInternShortcutsRowBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order from intern_shortcut_payback to scan_and_go_divider. If
    // intern_shortcut_wa_magazine is absent, three lookups succeed before it, the error names
    // intern_shortcut_wa_magazine, and the last three are skipped.
    missingId: {
      id = R.id.intern_shortcut_payback;
      View internShortcutPayback = ViewBindings.findChildViewById(rootView, id);
      if (internShortcutPayback == null) {
        break missingId;
      }

      id = R.id.intern_shortcut_pressedienste;
      View internShortcutPressedienste = ViewBindings.findChildViewById(rootView, id);
      if (internShortcutPressedienste == null) {
        break missingId;
      }

      id = R.id.intern_shortcut_ralmetra_services;
      View internShortcutRalmetraServices = ViewBindings.findChildViewById(rootView, id);
      if (internShortcutRalmetraServices == null) {
        break missingId;
      }

      id = R.id.intern_shortcut_wa_magazine;
      View internShortcutWaMagazine = ViewBindings.findChildViewById(rootView, id);
      if (internShortcutWaMagazine == null) {
        break missingId;
      }

      id = R.id.intern_shortcut_wa_program;
      View internShortcutWaProgram = ViewBindings.findChildViewById(rootView, id);
      if (internShortcutWaProgram == null) {
        break missingId;
      }

      id = R.id.scan_and_go;
      View scanAndGo = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGo == null) {
        break missingId;
      }

      id = R.id.scan_and_go_divider;
      View scanAndGoDivider = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoDivider == null) {
        break missingId;
      }

      // Reached only when all seven entries were found. The cast requires the root to be a
      // FrameLayout.
      return new MoreInternShortcutsRowBinding((FrameLayout) rootView, internShortcutPayback, internShortcutPressedienste, internShortcutRalmetraServices, internShortcutWaMagazine, internShortcutWaProgram, scanAndGo, scanAndGoDivider);
    }
    // id holds the first ID that failed, and it is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
