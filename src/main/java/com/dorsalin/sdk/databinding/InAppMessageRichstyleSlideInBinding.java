/*
 * Binds the in_app_message_richstyle_slide_in layout: a CoordinatorLayout root around a card
 * container with a background and background image, a body, left and right images, title and body
 * labels, a close button and a row of buttons. Both inflate overloads build the tree and pass it
 * to bind, which can also be used on a tree inflated elsewhere. bind looks up all ten public views
 * by id and only then casts the root. Unlike the two dialog bindings, no public field refers to
 * the root, so getRoot is the only way to reach it. A missing view makes bind throw, so a returned
 * binding has every field set.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

public final class InAppMessageRichstyleSlideInBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since none of the public fields holds the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InAppCloseButtonView buttonClose;

  @NonNull
  public final RowFlexLayout buttonsContainer;

  @NonNull
  public final FrameLayoutWithoutOverflow inAppMessageSlideInBackground;

  @NonNull
  public final InAppImageView inAppMessageSlideInBackgroundImage;

  @NonNull
  public final LinearLayout inAppMessageSlideInBody;

  @NonNull
  public final CardView inAppMessageSlideInContainer;

  @NonNull
  public final InAppImageView inAppMessageSlideInLeftImage;

  @NonNull
  public final InAppImageView inAppMessageSlideInRightImage;

  @NonNull
  public final InAppLabelView textViewBody;

  @NonNull
  public final InAppLabelView textViewTitle;

  private InAppMessageRichstyleSlideInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer,
      @NonNull FrameLayoutWithoutOverflow inAppMessageSlideInBackground,
      @NonNull InAppImageView inAppMessageSlideInBackgroundImage,
      @NonNull LinearLayout inAppMessageSlideInBody,
      @NonNull CardView inAppMessageSlideInContainer,
      @NonNull InAppImageView inAppMessageSlideInLeftImage,
      @NonNull InAppImageView inAppMessageSlideInRightImage, @NonNull InAppLabelView textViewBody,
      @NonNull InAppLabelView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonsContainer = buttonsContainer;
    this.inAppMessageSlideInBackground = inAppMessageSlideInBackground;
    this.inAppMessageSlideInBackgroundImage = inAppMessageSlideInBackgroundImage;
    this.inAppMessageSlideInBody = inAppMessageSlideInBody;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.inAppMessageSlideInLeftImage = inAppMessageSlideInLeftImage;
    this.inAppMessageSlideInRightImage = inAppMessageSlideInRightImage;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. The parent only shapes layout params, and
    // attaching is done by addView when requested. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.in_app_message_richstyle_slide_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are collected from the fresh tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static InAppMessageRichstyleSlideInBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The ten lookups run in this fixed order and stop at the first null, leaving that view's id
    // in id. With several missing views, only the earliest in this order is named in the
    // exception.
    missingId: {
      id = R.id.buttonClose;
      // Searches the descendants of rootView, not rootView itself. The result is cast to
      // InAppCloseButtonView at this assignment, so a view with this id but another class throws
      // ClassCastException rather than being treated as missing.
      InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBackground;
      FrameLayoutWithoutOverflow inAppMessageSlideInBackground = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBackground == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBackgroundImage;
      InAppImageView inAppMessageSlideInBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBackgroundImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBody;
      LinearLayout inAppMessageSlideInBody = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBody == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      CardView inAppMessageSlideInContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInLeftImage;
      InAppImageView inAppMessageSlideInLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInLeftImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInRightImage;
      InAppImageView inAppMessageSlideInRightImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInRightImage == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      InAppLabelView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      InAppLabelView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups have succeeded. A root that is not a
      // CoordinatorLayout fails with ClassCastException at this point, never before a missing
      // child would have been reported.
      return new InAppMessageRichstyleSlideInBinding((CoordinatorLayout) rootView, buttonClose,
          buttonsContainer, inAppMessageSlideInBackground, inAppMessageSlideInBackgroundImage,
          inAppMessageSlideInBody, inAppMessageSlideInContainer, inAppMessageSlideInLeftImage,
          inAppMessageSlideInRightImage, textViewBody, textViewTitle);
    }
    // Maps the recorded numeric id to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
