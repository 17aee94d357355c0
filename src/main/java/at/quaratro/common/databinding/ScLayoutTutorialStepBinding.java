/*
 * Binds sc_layout_tutorial_step, a ConstraintLayout-rooted layout with a button, an icon and two
 * text views, to typed public fields. Callers either inflate it, optionally attaching it to a
 * parent, or bind a view that is already inflated. Both paths end in bind, which resolves each
 * child by ID and refuses to build a partial binding.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutTutorialStepBinding implements ViewBinding {
  /**
   * The root is kept as a ConstraintLayout so that getRoot can return the narrower type; Java
   * allows that covariant override of the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton tutorialItemButton;

  @NonNull
  public final AppCompatImageView tutorialItemIcon;

  @NonNull
  public final AppCompatTextView tutorialItemMessage;

  @NonNull
  public final AppCompatTextView tutorialItemTitle;

  private ScLayoutTutorialStepBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton tutorialItemButton, @NonNull AppCompatImageView tutorialItemIcon, @NonNull AppCompatTextView tutorialItemMessage, @NonNull AppCompatTextView tutorialItemTitle) {
    this.rootView = rootView;
    this.tutorialItemButton = tutorialItemButton;
    this.tutorialItemIcon = tutorialItemIcon;
    this.tutorialItemMessage = tutorialItemMessage;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutTutorialStepBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached root: there is no parent and no attachment, and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutTutorialStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters that
    // match the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.sc_layout_tutorial_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutTutorialStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tutorialItemMessage and tutorialItemTitle share the AppCompatTextView type, so only their
      // distinct IDs keep them apart; swapping those IDs in the layout would silently swap the
      // fields.
      id = R.id.tutorial_item_button;
      AppCompatButton tutorialItemButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemButton == null) {
        break missingId;
      }

      id = R.id.tutorial_item_icon;
      AppCompatImageView tutorialItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemIcon == null) {
        break missingId;
      }

      id = R.id.tutorial_item_message;
      AppCompatTextView tutorialItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemMessage == null) {
        break missingId;
      }

      id = R.id.tutorial_item_title;
      AppCompatTextView tutorialItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemTitle == null) {
        break missingId;
      }

      return new ScLayoutTutorialStepBinding((ConstraintLayout) rootView, tutorialItemButton, tutorialItemIcon, tutorialItemMessage, tutorialItemTitle);
    }
    // This is reached only through a break. id names the first child not found, for example
    // R.id.tutorial_item_icon when the button exists but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
