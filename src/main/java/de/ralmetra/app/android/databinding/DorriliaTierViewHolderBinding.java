/*
 * Binds one tier row from dorrilia_tier_view_holder: sixteen views plus a nested
 * DorriliaTierCardBinding, all under a FrameLayout root. inflate creates the tree and optionally
 * attaches it, then calls bind. bind resolves every id in a fixed order, breaking out at the first
 * absent one so that the exception can name it. For the card, bind first finds the card's root
 * view by id and then delegates to DorriliaTierCardBinding.bind, which builds the nested binding
 * from that root. A returned instance therefore has every field set, including the nested card
 * binding.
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

public final class DorriliaTierViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  /**
   * A nested binding, not a view; its own getRoot() gives the view found under R.id.card_binding.
   */
  @NonNull
  public final DorriliaTierCardBinding cardBinding;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View check;

  @NonNull
  public final View connectorLine;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView currentMarker;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView points;

  @NonNull
  public final FrameLayout pointsContainer;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsNeededText;

  @NonNull
  public final ImageView reachedMarker;

  @NonNull
  public final TextView requiredPointsText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final View verticalLineBottom;

  /**
   * verticalLineTop and verticalLineBottom are separate views, each looked up by its own id.
   */
  @NonNull
  public final View verticalLineTop;

  private DorriliaTierViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLayout,
      @NonNull DorriliaTierCardBinding cardBinding,
      @NonNull View check,
      @NonNull View connectorLine,
      @NonNull FrameLayout content,
      @NonNull ImageView currentMarker,
      @NonNull TextView discountText,
      @NonNull TextView points,
      @NonNull FrameLayout pointsContainer,
      @NonNull TextView pointsLabel,
      @NonNull TextView pointsNeededText,
      @NonNull ImageView reachedMarker,
      @NonNull TextView requiredPointsText,
      @NonNull TextView status,
      @NonNull ImageView statusIcon,
      @NonNull View verticalLineBottom,
      @NonNull View verticalLineTop) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cardBinding = cardBinding;
    this.check = check;
    this.connectorLine = connectorLine;
    this.content = content;
    this.currentMarker = currentMarker;
    this.discountText = discountText;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.pointsLabel = pointsLabel;
    this.pointsNeededText = pointsNeededText;
    this.reachedMarker = reachedMarker;
    this.requiredPointsText = requiredPointsText;
    this.status = status;
    this.statusIcon = statusIcon;
    this.verticalLineBottom = verticalLineBottom;
    this.verticalLineTop = verticalLineTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTierViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller owns adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTierViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the root rather than the parent; a non-null parent
    // still supplies layout params. With attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.dorrilia_tier_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTierViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view. For
    // example, if check were absent, the error names check, and connector_line and the later ids
    // are never looked up.
    missingId: {
      id = R.id.background_layout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.card_binding;
      // Only the card's root view is checked here; whether its inner views exist is decided inside
      // DorriliaTierCardBinding.bind.
      View cardBindingView = ViewBindings.findChildViewById(rootView, id);
      if (cardBindingView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged and does not pass
      // through the missingId path below. At that point id is still R.id.card_binding, but it is
      // not used.
      DorriliaTierCardBinding cardBinding = DorriliaTierCardBinding.bind(cardBindingView);

      id = R.id.check;
      View check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.connector_line;
      View connectorLine = ViewBindings.findChildViewById(rootView, id);
      if (connectorLine == null) {
        break missingId;
      }

      id = R.id.content;
      // content and pointsContainer must be FrameLayouts; a different class under either id throws
      // ClassCastException at this assignment.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.current_marker;
      ImageView currentMarker = ViewBindings.findChildViewById(rootView, id);
      if (currentMarker == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_container;
      FrameLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.points_needed_text;
      TextView pointsNeededText = ViewBindings.findChildViewById(rootView, id);
      if (pointsNeededText == null) {
        break missingId;
      }

      id = R.id.reached_marker;
      ImageView reachedMarker = ViewBindings.findChildViewById(rootView, id);
      if (reachedMarker == null) {
        break missingId;
      }

      id = R.id.required_points_text;
      TextView requiredPointsText = ViewBindings.findChildViewById(rootView, id);
      if (requiredPointsText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.vertical_line_bottom;
      View verticalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineBottom == null) {
        break missingId;
      }

      id = R.id.vertical_line_top;
      View verticalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTop == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested bind succeeded. The FrameLayout cast
      // applies to the root passed in, not to a child.
      return new DorriliaTierViewHolderBinding((FrameLayout) rootView, backgroundLayout, cardBinding, check, connectorLine, content, currentMarker, discountText, points, pointsContainer, pointsLabel, pointsNeededText, reachedMarker, requiredPointsText, status, statusIcon, verticalLineBottom, verticalLineTop);
    }
    // Resolves the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
