/*
 * Binds a subheader row laid out in a RelativeLayout, exposing an arrow ImageView and a
 * subheaderText TextView. bind finds the two children by ID, arrow first, and builds the binding
 * only when both exist. Otherwise it throws NullPointerException naming the first missing ID.
 * inflate just produces the view tree and delegates to bind.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class AnnotationSubheaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView subheaderText;

  private AnnotationSubheaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView subheaderText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.subheaderText = subheaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationSubheaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationSubheaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params come from parent,
    // while the code below decides whether to add the root to it.
    View root = inflater.inflate(R.layout.annotation_subheader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationSubheaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This step runs only when arrow was found. If subheaderText is missing, id now holds
      // R.id.subheaderText and the message names it.
      id = R.id.subheaderText;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails with ClassCastException here, after
      // both lookups have passed.
      return new AnnotationSubheaderItemBinding((RelativeLayout) rootView, arrow, subheaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
