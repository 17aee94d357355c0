/*
 * Wraps a voucher-list item layout with a ConstraintLayout root and gives final, typed references
 * to its image, its "more details" text view and its VoucherView. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each child
 * by ID once and either returns a fully filled instance or throws a NullPointerException that
 * names the first ID it could not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.voucher.VoucherView;

public final class ScLayoutDefaultVoucherListVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ldviImage;

  @NonNull
  public final AppCompatTextView ldviMoreDetailsTxt;

  @NonNull
  public final VoucherView ldviVoucherLyt;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found before calling this.
   */
  private ScLayoutDefaultVoucherListVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ldviImage, @NonNull AppCompatTextView ldviMoreDetailsTxt, @NonNull VoucherView ldviVoucherLyt) {
    this.rootView = rootView;
    this.ldviImage = ldviImage;
    this.ldviMoreDetailsTxt = ldviMoreDetailsTxt;
    this.ldviVoucherLyt = ldviVoucherLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDefaultVoucherListVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so its root gets that parent's layout params, but the
   * inflater is never allowed to attach it. Attaching happens below only when attachToParent is
   * true, and in that case parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ScLayoutDefaultVoucherListVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_default_voucher_list_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutDefaultVoucherListVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was just tried.
    missingId: {
      id = R.id.ldvi_image;
      AppCompatImageView ldviImage = ViewBindings.findChildViewById(rootView, id);
      if (ldviImage == null) {
        break missingId;
      }

      id = R.id.ldvi_more_details_txt;
      AppCompatTextView ldviMoreDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (ldviMoreDetailsTxt == null) {
        break missingId;
      }

      id = R.id.ldvi_voucher_lyt;
      VoucherView ldviVoucherLyt = ViewBindings.findChildViewById(rootView, id);
      if (ldviVoucherLyt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new ScLayoutDefaultVoucherListVoucherBinding((ConstraintLayout) rootView, ldviImage, ldviMoreDetailsTxt, ldviVoucherLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
