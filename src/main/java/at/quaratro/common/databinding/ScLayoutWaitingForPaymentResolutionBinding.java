/*
 * Binds a layout whose contents are inflated directly into a caller-supplied parent, which then
 * serves as the root. The only inflate overload requires a non-null parent, adds the layout to it,
 * then binds that parent to find message_text, title_text and inflate in that order. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutWaitingForPaymentResolutionBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This field can share its name with the static inflate method, since Java keeps field and
   * method names apart.
   */
  @NonNull
  public final View inflate;

  private ScLayoutWaitingForPaymentResolutionBinding(@NonNull View rootView, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText, @NonNull View inflate) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.inflate = inflate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutWaitingForPaymentResolutionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the name parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so the lookups in bind
    // also see any other children the parent already holds.
    inflater.inflate(R.layout.sc_layout_waiting_for_payment_resolution, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutWaitingForPaymentResolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.message_text;
      // Children of the bound view are searched in order, so an earlier child carrying the same ID
      // would be the one bound.
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root.
      return new ScLayoutWaitingForPaymentResolutionBinding(rootView, messageText, titleText, inflate);
    }
    // For example, if message_text is found but title_text is not, the message names title_text
    // and the inflate ID is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
