/*
 * Wraps the sc_fragment_custom_dialog layout so callers can reach its title, message, icon,
 * content and actions views through typed final fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind. bind finds the five required children
 * in a fixed order and builds the instance through the private constructor. bind can also be
 * called directly on a tree that already exists. The binding holds view references only and keeps
 * no other state.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScFragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fcdActionsLyt;

  @NonNull
  public final LinearLayout fcdContent;

  @NonNull
  public final AppCompatImageView fcdIcon;

  @NonNull
  public final AppCompatTextView fcdMessage;

  @NonNull
  public final AppCompatTextView fcdTitle;

  private ScFragmentCustomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fcdActionsLyt, @NonNull LinearLayout fcdContent, @NonNull AppCompatImageView fcdIcon, @NonNull AppCompatTextView fcdMessage, @NonNull AppCompatTextView fcdTitle) {
    this.rootView = rootView;
    this.fcdActionsLyt = fcdActionsLyt;
    this.fcdContent = fcdContent;
    this.fcdIcon = fcdIcon;
    this.fcdMessage = fcdMessage;
    this.fcdTitle = fcdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent during inflation, and
    // passing false keeps parent.addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters come from it.
    // Attaching is always false here and is done by addView below, so a caller that passes true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.sc_fragment_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. When a lookup returns null, the break leaves id
    // holding exactly that missing view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.fcd_actions_lyt;
      ConstraintLayout fcdActionsLyt = ViewBindings.findChildViewById(rootView, id);
      if (fcdActionsLyt == null) {
        break missingId;
      }

      id = R.id.fcd_content;
      LinearLayout fcdContent = ViewBindings.findChildViewById(rootView, id);
      if (fcdContent == null) {
        break missingId;
      }

      id = R.id.fcd_icon;
      AppCompatImageView fcdIcon = ViewBindings.findChildViewById(rootView, id);
      if (fcdIcon == null) {
        break missingId;
      }

      id = R.id.fcd_message;
      AppCompatTextView fcdMessage = ViewBindings.findChildViewById(rootView, id);
      if (fcdMessage == null) {
        break missingId;
      }

      id = R.id.fcd_title;
      AppCompatTextView fcdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcdTitle == null) {
        break missingId;
      }

      return new ScFragmentCustomDialogBinding((ConstraintLayout) rootView, fcdActionsLyt, fcdContent, fcdIcon, fcdMessage, fcdTitle);
    }
    // Reached only through a break. For example, a tree that lacks fcd_message still finds the
    // actions, content and icon views first, and the message names fcd_message while fcd_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
