/*
 * Binds the dorrilia_tiers_slider_view_holder layout, whose root is a FrameLayout, to ten typed
 * child references. inflate builds the view hierarchy and hands its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. Each child is looked up by ID in a fixed
 * order, and any absent one aborts the whole binding with a NullPointerException naming that ID,
 * so a returned binding never holds a null field. Several children are typed only as View, so
 * callers get just View methods on them unless they cast.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

/**
 * Immutable holder: fields are assigned once in the private constructor, and only bind creates
 * instances.
 */
public final class DorriliaTiersSliderViewHolderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and filled by casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * check, dorriliaTiersSliderViewHolderRoot, selectionIndicator and selectionPointer are bound as
   * plain View, so this class relies on no widget-specific behaviour for them.
   */
  @NonNull
  public final View check;

  @NonNull
  public final View dorriliaTiersSliderViewHolderRoot;

  @NonNull
  public final TextView fieldTierRecommendation;

  @NonNull
  public final TextView fieldTierText;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsRemaining;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final View selectionPointer;

  /**
   * tierContainer is the only child typed as FrameLayout, so FrameLayout methods are available on
   * it without a cast.
   */
  @NonNull
  public final FrameLayout tierContainer;

  private DorriliaTiersSliderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull View check,
      @NonNull View dorriliaTiersSliderViewHolderRoot,
      @NonNull TextView fieldTierRecommendation,
      @NonNull TextView fieldTierText,
      @NonNull TextView pointsLabel,
      @NonNull TextView pointsRemaining,
      @NonNull TextView pointsValue,
      @NonNull View selectionIndicator,
      @NonNull View selectionPointer,
      @NonNull FrameLayout tierContainer) {
    this.rootView = rootView;
    this.check = check;
    this.dorriliaTiersSliderViewHolderRoot = dorriliaTiersSliderViewHolderRoot;
    this.fieldTierRecommendation = fieldTierRecommendation;
    this.fieldTierText = fieldTierText;
    this.pointsLabel = pointsLabel;
    this.pointsRemaining = pointsRemaining;
    this.pointsValue = pointsValue;
    this.selectionIndicator = selectionIndicator;
    this.selectionPointer = selectionPointer;
    this.tierContainer = tierContainer;
  }

  /**
   * Narrows the return type to FrameLayout to match the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the root's layout_ attributes are not resolved
   * against any parent.
   */
  @NonNull
  public static DorriliaTiersSliderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersSliderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent; the
    // root is added afterwards if requested, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dorrilia_tiers_slider_view_holder, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersSliderViewHolderBinding bind(@NonNull View rootView) {
    // Always assigned before each possible break, so after the block it identifies the lookup that
    // failed.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, from check through tier_container; if points_label
      // and selection_pointer are both missing, the message names points_label because the block
      // is left at the first failure.
      id = R.id.check;
      View check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_slider_view_holder_root;
      View dorriliaTiersSliderViewHolderRoot = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersSliderViewHolderRoot == null) {
        break missingId;
      }

      id = R.id.field_tier_recommendation;
      TextView fieldTierRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fieldTierRecommendation == null) {
        break missingId;
      }

      id = R.id.field_tier_text;
      TextView fieldTierText = ViewBindings.findChildViewById(rootView, id);
      if (fieldTierText == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.points_remaining;
      TextView pointsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (pointsRemaining == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.selection_pointer;
      View selectionPointer = ViewBindings.findChildViewById(rootView, id);
      if (selectionPointer == null) {
        break missingId;
      }

      id = R.id.tier_container;
      FrameLayout tierContainer = ViewBindings.findChildViewById(rootView, id);
      if (tierContainer == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new DorriliaTiersSliderViewHolderBinding((FrameLayout) rootView, check, dorriliaTiersSliderViewHolderRoot, fieldTierRecommendation, fieldTierText, pointsLabel, pointsRemaining, pointsValue, selectionIndicator, selectionPointer, tierContainer);
    }
    // getResourceName turns the failing int ID into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
