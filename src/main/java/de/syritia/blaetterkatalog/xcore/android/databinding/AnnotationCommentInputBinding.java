/*
 * Same shape as the button binding, but for an EditText: the inflated root is the only view
 * exposed, stored both as the root and as annotationCommentInput. Creation runs from inflate to
 * bind, or straight to bind for a view inflated elsewhere.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class AnnotationCommentInputBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText annotationCommentInput;

  private AnnotationCommentInputBinding(@NonNull EditText rootView,
      @NonNull EditText annotationCommentInput) {
    this.rootView = rootView;
    this.annotationCommentInput = annotationCommentInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent and no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.annotation_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationCommentInputBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming the parameter, before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText annotationCommentInput = (EditText) rootView;

    return new AnnotationCommentInputBinding((EditText) rootView, annotationCommentInput);
  }
}
