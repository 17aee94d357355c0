/*
 * Maps the dorrilia_tier_help_viewstub layout onto a FrameLayout root with one button and three
 * text views. inflate builds the views, adding them to the parent only when asked, and always
 * finishes in bind. bind resolves the four ids in a fixed order. It gives back a binding only when
 * all four exist, and otherwise throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaTierHelpViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DorriliaTierHelpViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull TextView description,
      @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTierHelpViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params inflation gives it without a
    // parent, and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTierHelpViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root is returned, not the parent. The explicit addView
    // below is what attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dorrilia_tier_help_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTierHelpViewstubBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting. If both text and title were absent, the message
    // would name text, because text is checked first and the break skips the title lookup.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new DorriliaTierHelpViewstubBinding((FrameLayout) rootView, button, description, text, title);
    }
    // Builds the message from the id still held in id at the point of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
