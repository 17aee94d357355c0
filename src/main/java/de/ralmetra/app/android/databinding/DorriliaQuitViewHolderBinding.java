/*
 * Binds the six child views of the dorrilia_quit_view_holder layout to typed fields of one object.
 * A caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or passes an already inflated root straight to bind. bind looks up each view by id below
 * the root. It then either returns a binding with every field filled or throws, naming the first
 * id it could not find, so a returned instance never holds a null field.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaQuitViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Group group;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all the views it references, not
   * to a view of its own.
   */
  @NonNull
  public final Group hideOnFinishGroup;

  @NonNull
  public final TextView legalsLink;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button quitButton;

  private DorriliaQuitViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton,
      @NonNull Group group,
      @NonNull Group hideOnFinishGroup,
      @NonNull TextView legalsLink,
      @NonNull TextView messageText,
      @NonNull Button quitButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.group = group;
    this.hideOnFinishGroup = hideOnFinishGroup;
    this.legalsLink = legalsLink;
    this.messageText = messageText;
    this.quitButton = quitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: parent is null and attachToParent is false, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DorriliaQuitViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaQuitViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params;
    // attaching is then done by hand. Passing attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.dorrilia_quit_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaQuitViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the first missing
    // view's id for the code after the block.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hide_on_finish_group;
      Group hideOnFinishGroup = ViewBindings.findChildViewById(rootView, id);
      if (hideOnFinishGroup == null) {
        break missingId;
      }

      id = R.id.legals_link;
      TextView legalsLink = ViewBindings.findChildViewById(rootView, id);
      if (legalsLink == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Example: if message_text were absent, the break would fire with id still
      // R.id.message_text, and quit_button would never be looked up.
      id = R.id.quit_button;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new DorriliaQuitViewHolderBinding((FrameLayout) rootView, actionButton, group, hideOnFinishGroup, legalsLink, messageText, quitButton);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
