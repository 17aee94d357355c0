/*
 * Binds the profile_header_view_holder layout, rooted in a FrameLayout, to typed references for
 * five text views and three container rows. bind looks up eight child IDs in a fixed order and
 * keeps the current ID in a local variable. When a lookup returns null, the block is exited and
 * the exception names exactly that ID; otherwise all eight views and the cast root go to the
 * private constructor. The single-argument inflate delegates to the three-argument one with no
 * parent and no attachment, and both reach bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProfileHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView detailText;

  /**
   * The rows are containers rather than text views: editRow and nameRow are LinearLayouts and
   * headerRow is a FrameLayout. The generic lookup result is assigned to these types, so a view of
   * another class under their IDs fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout editRow;

  @NonNull
  public final FrameLayout headerRow;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ProfileHeaderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthdayText,
      @NonNull TextView detailText,
      @NonNull LinearLayout editRow,
      @NonNull FrameLayout headerRow,
      @NonNull LinearLayout nameRow,
      @NonNull TextView nameText,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.detailText = detailText;
    this.editRow = editRow;
    this.headerRow = headerRow;
    this.nameRow = nameRow;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false the result is a detached tree, which is what the
   * one-argument overload produces. When a parent is given, it still supplies layout parameters
   * even though attachment is deferred.
   */
  @NonNull
  public static ProfileHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.edit_row;
      LinearLayout editRow = ViewBindings.findChildViewById(rootView, id);
      if (editRow == null) {
        break missingId;
      }

      id = R.id.header_row;
      FrameLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a FrameLayout.
      return new ProfileHeaderViewHolderBinding((FrameLayout) rootView, birthdayText, detailText, editRow, headerRow, nameRow, nameText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
