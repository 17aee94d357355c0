/*
 * Binds the dorrilia_header_view_holder layout, whose root is a FrameLayout. It keeps typed
 * references to two MaterialCardViews named card and openCard, and three TextViews for the
 * glueckstaschen count, a valid-until value and a validity text. Both inflate overloads build the
 * root and pass it to bind. bind requires all five children, searches them in a fixed order and
 * throws with the resource name of the first one that is absent. On success, the FrameLayout cast
 * of the root is taken into the binding together with the five found views.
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
import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;

public final class DorriliaHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * card and openCard are both MaterialCardView and are resolved by different IDs, card and
   * open_card. They are separate views even though they share a type.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView glueckstaschenCount;

  @NonNull
  public final MaterialCardView openCard;

  @NonNull
  public final TextView validUntil;

  @NonNull
  public final TextView validityText;

  private DorriliaHeaderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull TextView glueckstaschenCount,
      @NonNull MaterialCardView openCard,
      @NonNull TextView validUntil,
      @NonNull TextView validityText) {
    this.rootView = rootView;
    this.card = card;
    this.glueckstaschenCount = glueckstaschenCount;
    this.openCard = openCard;
    this.validUntil = validUntil;
    this.validityText = validityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form. The root gets no parent layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. The explicit addView below
    // attaches it on request, and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dorrilia_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaHeaderViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is card, glueckstaschen_count, open_card, valid_until, validity_text. Each step
    // sets id first, so a break leaves id on the failing view. For example, if open_card and
    // validity_text are both missing, the message names open_card and the last two lookups never
    // run.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.glueckstaschen_count;
      TextView glueckstaschenCount = ViewBindings.findChildViewById(rootView, id);
      if (glueckstaschenCount == null) {
        break missingId;
      }

      id = R.id.open_card;
      MaterialCardView openCard = ViewBindings.findChildViewById(rootView, id);
      if (openCard == null) {
        break missingId;
      }

      id = R.id.valid_until;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children are found. A root of any
      // other type throws ClassCastException here rather than the missing-view exception.
      return new DorriliaHeaderViewHolderBinding((FrameLayout) rootView, card, glueckstaschenCount, openCard, validUntil, validityText);
    }
    // Reached only through a break. getResourceName turns the stored ID into a readable name for
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
