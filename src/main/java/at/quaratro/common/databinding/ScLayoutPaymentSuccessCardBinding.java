/*
 * Binds the sc_layout_payment_success_card layout to a holder with a CardView, four text views and
 * an inner ConstraintLayout. inflate creates the tree, and bind resolves the six views by id below
 * the root in field order. It builds the holder only when all six are found, otherwise throwing
 * NullPointerException naming the first missing id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutPaymentSuccessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a view inside rootView, not the root
   * itself.
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView lpscPaymentDoneTxt;

  @NonNull
  public final AppCompatTextView lpscTutorialMessageTxt;

  /**
   * A second ConstraintLayout, looked up by id below the root; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootCardLyt;

  private ScLayoutPaymentSuccessCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView rootCardView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView lpscPaymentDoneTxt, @NonNull AppCompatTextView lpscTutorialMessageTxt, @NonNull ConstraintLayout rootCardLyt) {
    this.rootView = rootView;
    this.rootCardView = rootCardView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.lpscPaymentDoneTxt = lpscPaymentDoneTxt;
    this.lpscTutorialMessageTxt = lpscTutorialMessageTxt;
    this.rootCardLyt = rootCardLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root's LayoutParams unset until the view is added
   * somewhere.
   */
  @NonNull
  public static ScLayoutPaymentSuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached so the layout root comes back for bind; attachToParent true adds it to
   * parent afterwards and needs parent to be non-null.
   */
  @NonNull
  public static ScLayoutPaymentSuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_payment_success_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutPaymentSuccessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One shared throw covers all six lookups, since each sets id before searching. With the first
    // three views present and lpsc_payment_done_txt missing, the last two lookups are skipped and
    // the message names lpsc_payment_done_txt.
    missingId: {
      id = R.id.root_card_view;
      CardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.lpsc_payment_done_txt;
      AppCompatTextView lpscPaymentDoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (lpscPaymentDoneTxt == null) {
        break missingId;
      }

      id = R.id.lpsc_tutorial_message_txt;
      AppCompatTextView lpscTutorialMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (lpscTutorialMessageTxt == null) {
        break missingId;
      }

      id = R.id.root_card_lyt;
      // A view under root_card_lyt that is not a ConstraintLayout throws ClassCastException at
      // this typed assignment.
      ConstraintLayout rootCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (rootCardLyt == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ScLayoutPaymentSuccessCardBinding((ConstraintLayout) rootView, rootCardView, titleTextView, messageTextView, lpscPaymentDoneTxt, lpscTutorialMessageTxt, rootCardLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
