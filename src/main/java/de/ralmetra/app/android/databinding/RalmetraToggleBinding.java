/*
 * Inflates the ralmetra_toggle layout straight into a given parent and binds three frame-and-text
 * pairs (left, center and right) plus a title text, with the parent itself serving as root. bind
 * searches seven IDs in a fixed order: the center frame and text first, then the title text, then
 * left and right. It throws naming the first ID whose lookup returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class RalmetraToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout center;

  @NonNull
  public final TextView centerText;

  /**
   * Backed by the view with ID toggle_title_text_id, so this field's name does not match its ID.
   */
  @NonNull
  public final TextView defaultText;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final TextView rightText;

  private RalmetraToggleBinding(@NonNull View rootView, @NonNull FrameLayout center, @NonNull TextView centerText, @NonNull TextView defaultText, @NonNull FrameLayout left, @NonNull TextView leftText, @NonNull FrameLayout right, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.center = center;
    this.centerText = centerText;
    this.defaultText = defaultText;
    this.left = left;
    this.leftText = leftText;
    this.right = right;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may not be null: the check throws a NullPointerException with the message parent before
   * any inflation happens. The two-argument inflate adds the layout's views to parent, and bind
   * then searches from parent.
   */
  @NonNull
  public static RalmetraToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ralmetra_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static RalmetraToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle_center_frame_id;
      FrameLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.toggle_center_text_id;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.toggle_title_text_id;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.toggle_left_frame_id;
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.toggle_left_text_id;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.toggle_right_frame_id;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.toggle_right_text_id;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // rootView is stored as the plain View passed in, with no cast, so any view type can serve
      // as root here.
      return new RalmetraToggleBinding(rootView, center, centerText, defaultText, left, leftText, right, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
