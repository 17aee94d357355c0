/*
 * Wraps the in_app_message_dialog layout in an object whose fields point to its buttons, spacer,
 * image, texts and containers, so callers use fields instead of looking views up. Both inflate
 * overloads build the tree and end in bind; bind can also take a tree that is already inflated.
 * bind finds each required view below the root and passes them to the private constructor, which
 * stores them in final fields. The ConstraintLayout root serves as both getRoot's result and the
 * inAppMessageDialogContainer field. If any view is absent, bind throws, so a returned binding has
 * no null field.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageDialogImageView;

public final class InAppMessageDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, and the same object that inAppMessageDialogContainer holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final InAppMessageDialogImageView imageViewImage;

  /**
   * Not found by id: bind stores the root view itself here, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inAppMessageDialogContainer;

  /**
   * A ConstraintLayout below the root, found by its own id, and a different object from getRoot's
   * result.
   */
  @NonNull
  public final ConstraintLayout inAppMessageDialogRoot;

  @NonNull
  public final LinearLayout linearLayoutBackground;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction1, @NonNull Button buttonAction2, @NonNull Button buttonClose,
      @NonNull Space buttonSpace, @NonNull InAppMessageDialogImageView imageViewImage,
      @NonNull ConstraintLayout inAppMessageDialogContainer,
      @NonNull ConstraintLayout inAppMessageDialogRoot,
      @NonNull LinearLayout linearLayoutBackground, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.buttonClose = buttonClose;
    this.buttonSpace = buttonSpace;
    this.imageViewImage = imageViewImage;
    this.inAppMessageDialogContainer = inAppMessageDialogContainer;
    this.inAppMessageDialogRoot = inAppMessageDialogRoot;
    this.linearLayoutBackground = linearLayoutBackground;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // layout params. Attaching happens below only when asked. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.in_app_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If several are missing, only
    // the first in this order is reported, because id always holds the id being searched when the
    // block is left.
    missingId: {
      id = R.id.buttonAction1;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. That is why the root is taken by cast further down rather than by id.
      Button buttonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      Button buttonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageDialogImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only after
      // the five lookups above have found their views.
      ConstraintLayout inAppMessageDialogContainer = (ConstraintLayout) rootView;

      id = R.id.inAppMessageDialogRoot;
      ConstraintLayout inAppMessageDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutBackground;
      LinearLayout linearLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackground == null) {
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

      // Reached only when every lookup returned a view.
      return new InAppMessageDialogBinding((ConstraintLayout) rootView, buttonAction1,
          buttonAction2, buttonClose, buttonSpace, imageViewImage, inAppMessageDialogContainer,
          inAppMessageDialogRoot, linearLayoutBackground, textViewBody, textViewTitle);
    }
    // Turns the numeric id of the first missing view into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
