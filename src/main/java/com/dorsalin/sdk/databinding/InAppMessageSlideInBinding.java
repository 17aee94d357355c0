/*
 * Binds the in_app_message_slide_in layout: a CoordinatorLayout root around a LinearLayout
 * container that holds two action buttons, an image, and title and body text. Both inflate
 * overloads build the tree and pass it to bind, which looks up the six child views by id, casts
 * the root, and stores everything in final fields through the private constructor. A missing view
 * makes bind throw, so a returned binding has no null field.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageSlideInImageView;

public final class InAppMessageSlideInBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final InAppMessageSlideInImageView imageViewImage;

  @NonNull
  public final LinearLayout inAppMessageSlideInContainer;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageSlideInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAction1, @NonNull Button buttonAction2,
      @NonNull InAppMessageSlideInImageView imageViewImage,
      @NonNull LinearLayout inAppMessageSlideInContainer, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.imageViewImage = imageViewImage;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only on request. attachToParent true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.in_app_message_slide_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageSlideInBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups stop at the first absent view, and id then holds its id. Only that first missing
    // view in this order is reported.
    missingId: {
      id = R.id.buttonAction1;
      // findChildViewById searches below rootView only. The cast to Button happens at this
      // assignment, so a different class under this id throws ClassCastException.
      Button buttonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      Button buttonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageSlideInImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      LinearLayout inAppMessageSlideInContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast here throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new InAppMessageSlideInBinding((CoordinatorLayout) rootView, buttonAction1,
          buttonAction2, imageViewImage, inAppMessageSlideInContainer, textViewBody, textViewTitle);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
