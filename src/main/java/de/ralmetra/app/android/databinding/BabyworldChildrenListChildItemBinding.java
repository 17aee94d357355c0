/*
 * Exposes the six views of the babyworld_children_list_child_item layout: a FrameLayout root
 * holding first-name and birth-date text fields, their label texts, an inner FrameLayout container
 * and an edit ImageView. inflate builds the tree and forwards it to bind, and bind can also be
 * called on a tree that already exists. bind either returns a binding whose fields are all
 * non-null or throws NullPointerException for the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyworldChildrenListChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthDate;

  /**
   * A second FrameLayout below the root, separate from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textFirstname;

  private BabyworldChildrenListChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthDate,
      @NonNull FrameLayout childContainer,
      @NonNull TextView firstName,
      @NonNull ImageView imageEdit,
      @NonNull TextView textBirthday,
      @NonNull TextView textFirstname) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.childContainer = childContainer;
    this.firstName = firstName;
    this.imageEdit = imageEdit;
    this.textBirthday = textBirthday;
    this.textFirstname = textFirstname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldChildrenListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldChildrenListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.babyworld_children_list_child_item, parent, false);
    // attachToParent true with a null parent fails at addView, since parent is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldChildrenListChildItemBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one exit. With birth_date and child_container present but first_name
    // missing, the third lookup breaks and the message names first_name; image_edit, text_birthday
    // and text_firstname are never searched.
    missingId: {
      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.child_container;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_firstname;
      TextView textFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textFirstname == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, several of which share a type;
      // swapping birthDate with firstName, or textBirthday with textFirstname, would still compile
      // but wire the wrong views.
      return new BabyworldChildrenListChildItemBinding((FrameLayout) rootView, birthDate, childContainer, firstName, imageEdit, textBirthday, textFirstname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
