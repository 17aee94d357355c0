/*
 * Binds one row of the annotation list: a LinearLayout root with an editable comment, a date
 * label, delete and move buttons, a type label and a type icon. bind looks up the six children by
 * ID in the order their fields are declared, overwriting id before each lookup. It constructs the
 * binding only after all six are found. A missing one ends the search at once through the labeled
 * block and is reported by resource name; the lookups after it are skipped. Nothing is cached
 * between calls, so each bind repeats every search on the view it is given.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class AnnotationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the layout element with this ID must be an EditText or a subclass of
   * it; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText annotationComment;

  @NonNull
  public final TextView annotationDate;

  @NonNull
  public final ImageView annotationDeleteButton;

  @NonNull
  public final ImageView annotationMoveButton;

  @NonNull
  public final TextView annotationType;

  @NonNull
  public final ImageView annotationTypeImage;

  private AnnotationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText annotationComment, @NonNull TextView annotationDate,
      @NonNull ImageView annotationDeleteButton, @NonNull ImageView annotationMoveButton,
      @NonNull TextView annotationType, @NonNull ImageView annotationTypeImage) {
    this.rootView = rootView;
    this.annotationComment = annotationComment;
    this.annotationDate = annotationDate;
    this.annotationDeleteButton = annotationDeleteButton;
    this.annotationMoveButton = annotationMoveButton;
    this.annotationType = annotationType;
    this.annotationTypeImage = annotationTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.annotation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.annotation_comment;
      EditText annotationComment = ViewBindings.findChildViewById(rootView, id);
      if (annotationComment == null) {
        break missingId;
      }

      id = R.id.annotation_date;
      TextView annotationDate = ViewBindings.findChildViewById(rootView, id);
      if (annotationDate == null) {
        break missingId;
      }

      id = R.id.annotation_delete_button;
      ImageView annotationDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationDeleteButton == null) {
        break missingId;
      }

      id = R.id.annotation_move_button;
      ImageView annotationMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationMoveButton == null) {
        break missingId;
      }

      id = R.id.annotation_type;
      TextView annotationType = ViewBindings.findChildViewById(rootView, id);
      if (annotationType == null) {
        break missingId;
      }

      id = R.id.annotation_type_image;
      ImageView annotationTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (annotationTypeImage == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with a missing-view error.
      return new AnnotationListItemBinding((LinearLayout) rootView, annotationComment,
          annotationDate, annotationDeleteButton, annotationMoveButton, annotationType,
          annotationTypeImage);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // only the annotation_type_image lookup failed, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
