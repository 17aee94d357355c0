/*
 * Binds the new_password_view layout: a FrameLayout root with nine views under it. These are two
 * buttons, an EditText for the password, text views for title, message and failure hint, a logo, a
 * ConstraintLayout Group and a NestedScrollView. inflate builds the tree and passes it to bind,
 * which checks the nine ids in a fixed order and fails on the first one absent. Callers read the
 * views through the public final fields, which never change after construction.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class NewPasswordViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView failureHint;

  /**
   * A ConstraintLayout Group is itself a View with an id, so it is found by the same lookup as the
   * visible widgets.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  private NewPasswordViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton,
      @NonNull Button button,
      @NonNull TextView failureHint,
      @NonNull Group group,
      @NonNull ImageView logo,
      @NonNull TextView message,
      @NonNull EditText password,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button = button;
    this.failureHint = failureHint;
    this.group = group;
    this.logo = logo;
    this.message = message;
    this.password = password;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_password_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which id is reported when more than one view is missing:
    // back_button is checked first and title last.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.failure_hint;
      TextView failureHint = ViewBindings.findChildViewById(rootView, id);
      if (failureHint == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException, so bind on any
      // other view type fails even when every id exists.
      return new NewPasswordViewBinding((FrameLayout) rootView, backButton, button, failureHint, group, logo, message, password, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the number, so a missing password field shows up
    // as something like package:id/password.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
