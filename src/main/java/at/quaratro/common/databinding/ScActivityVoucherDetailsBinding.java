/*
 * Collects the views of the voucher details layout, twelve children of a ConstraintLayout root,
 * into one object: an image, eight text views, an expiration view, a redeem button and a toolbar.
 * The inflate overloads build the view tree from the layout and pass its root to bind, which looks
 * up each child by id in a fixed order. bind either returns a binding whose every field is
 * non-null or throws on the first id it cannot find. Callers therefore need no null checks on the
 * fields.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.VoucherRedeemButton;
import com.lorrilix.core.voucher.VoucherExpirationView;

public final class ScActivityVoucherDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as the ConstraintLayout it
   * was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avdImage;

  @NonNull
  public final AppCompatTextView conditionsLabel;

  @NonNull
  public final VoucherRedeemButton redeemButton;

  @NonNull
  public final Toolbar scToolbarNavigation;

  @NonNull
  public final AppCompatTextView voucherDescriptionLabel;

  @NonNull
  public final AppCompatTextView voucherDetailHeader;

  @NonNull
  public final VoucherExpirationView voucherDetailValidity;

  @NonNull
  public final AppCompatTextView voucherDetailsDescription;

  @NonNull
  public final AppCompatTextView voucherDetailsTerms;

  @NonNull
  public final AppCompatTextView voucherFineprint;

  @NonNull
  public final AppCompatTextView voucherFineprintDescription;

  @NonNull
  public final AppCompatTextView voucherFineprintLabel;

  /**
   * Private, and called only from bind once all twelve lookups have succeeded, so no field is ever
   * null.
   */
  private ScActivityVoucherDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avdImage, @NonNull AppCompatTextView conditionsLabel, @NonNull VoucherRedeemButton redeemButton, @NonNull Toolbar scToolbarNavigation, @NonNull AppCompatTextView voucherDescriptionLabel, @NonNull AppCompatTextView voucherDetailHeader, @NonNull VoucherExpirationView voucherDetailValidity, @NonNull AppCompatTextView voucherDetailsDescription, @NonNull AppCompatTextView voucherDetailsTerms, @NonNull AppCompatTextView voucherFineprint, @NonNull AppCompatTextView voucherFineprintDescription, @NonNull AppCompatTextView voucherFineprintLabel) {
    this.rootView = rootView;
    this.avdImage = avdImage;
    this.conditionsLabel = conditionsLabel;
    this.redeemButton = redeemButton;
    this.scToolbarNavigation = scToolbarNavigation;
    this.voucherDescriptionLabel = voucherDescriptionLabel;
    this.voucherDetailHeader = voucherDetailHeader;
    this.voucherDetailValidity = voucherDetailValidity;
    this.voucherDetailsDescription = voucherDetailsDescription;
    this.voucherDetailsTerms = voucherDetailsTerms;
    this.voucherFineprint = voucherFineprint;
    this.voucherFineprintDescription = voucherFineprintDescription;
    this.voucherFineprintLabel = voucherFineprintLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the inflater returns the
    // layout root rather than parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.sc_activity_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityVoucherDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order. If avd_image and conditions_label are found but
      // redeem_button is not, the break leaves id at redeem_button and the error names it, and the
      // nine ids after it are never tried.
      id = R.id.avd_image;
      AppCompatImageView avdImage = ViewBindings.findChildViewById(rootView, id);
      if (avdImage == null) {
        break missingId;
      }

      id = R.id.conditions_label;
      AppCompatTextView conditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLabel == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      // The type comes from the assignment: a view with this id that is not a VoucherRedeemButton
      // raises ClassCastException here instead of the missing-view error.
      VoucherRedeemButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.sc_toolbar_navigation;
      Toolbar scToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (scToolbarNavigation == null) {
        break missingId;
      }

      id = R.id.voucher_description_label;
      AppCompatTextView voucherDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.voucher_detail_header;
      AppCompatTextView voucherDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailHeader == null) {
        break missingId;
      }

      id = R.id.voucher_detail_validity;
      VoucherExpirationView voucherDetailValidity = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailValidity == null) {
        break missingId;
      }

      id = R.id.voucher_details_description;
      AppCompatTextView voucherDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailsDescription == null) {
        break missingId;
      }

      id = R.id.voucher_details_terms;
      AppCompatTextView voucherDetailsTerms = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailsTerms == null) {
        break missingId;
      }

      id = R.id.voucher_fineprint;
      AppCompatTextView voucherFineprint = ViewBindings.findChildViewById(rootView, id);
      if (voucherFineprint == null) {
        break missingId;
      }

      id = R.id.voucher_fineprint_description;
      AppCompatTextView voucherFineprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherFineprintDescription == null) {
        break missingId;
      }

      id = R.id.voucher_fineprint_label;
      AppCompatTextView voucherFineprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherFineprintLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was handed a view that is not a
      // ConstraintLayout.
      return new ScActivityVoucherDetailsBinding((ConstraintLayout) rootView, avdImage, conditionsLabel, redeemButton, scToolbarNavigation, voucherDescriptionLabel, voucherDetailHeader, voucherDetailValidity, voucherDetailsDescription, voucherDetailsTerms, voucherFineprint, voucherFineprintDescription, voucherFineprintLabel);
    }
    // Only a break reaches this point, with id set to the id whose lookup returned null;
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
