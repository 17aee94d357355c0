/*
 * Inflates the address form layout, or binds an existing view, and keeps typed references to its
 * required children in final fields. inflate hands the new root to bind. bind looks the children
 * up one by one and throws on the first one that is absent. The constructor only stores what bind
 * found, so every instance holds non-null references.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the root plus eleven child views. Instances come only from bind, since the constructor is
 * private.
 */
public final class ScActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText aaCityEdt;

  @NonNull
  public final AppCompatSpinner aaCountrySpinner;

  @NonNull
  public final AppCompatImageView aaDeleteBtn;

  @NonNull
  public final TextInputEditText aaEmailEdt;

  @NonNull
  public final TextInputLayout aaEmailLayout;

  @NonNull
  public final TextInputEditText aaNameEdt;

  @NonNull
  public final TextInputEditText aaPhoneEdt;

  @NonNull
  public final TextInputEditText aaPostcodeEdt;

  @NonNull
  public final AppCompatButton aaSaveBtn;

  @NonNull
  public final TextInputEditText aaStreetEdt;

  @NonNull
  public final Toolbar aaToolbar;

  /**
   * Private, so bind is the only path that creates an instance and each reference comes from its
   * lookups.
   */
  private ScActivityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText aaCityEdt, @NonNull AppCompatSpinner aaCountrySpinner, @NonNull AppCompatImageView aaDeleteBtn, @NonNull TextInputEditText aaEmailEdt, @NonNull TextInputLayout aaEmailLayout, @NonNull TextInputEditText aaNameEdt, @NonNull TextInputEditText aaPhoneEdt, @NonNull TextInputEditText aaPostcodeEdt, @NonNull AppCompatButton aaSaveBtn, @NonNull TextInputEditText aaStreetEdt, @NonNull Toolbar aaToolbar) {
    this.rootView = rootView;
    this.aaCityEdt = aaCityEdt;
    this.aaCountrySpinner = aaCountrySpinner;
    this.aaDeleteBtn = aaDeleteBtn;
    this.aaEmailEdt = aaEmailEdt;
    this.aaEmailLayout = aaEmailLayout;
    this.aaNameEdt = aaNameEdt;
    this.aaPhoneEdt = aaPhoneEdt;
    this.aaPostcodeEdt = aaPostcodeEdt;
    this.aaSaveBtn = aaSaveBtn;
    this.aaStreetEdt = aaStreetEdt;
    this.aaToolbar = aaToolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // The parent is used here only for layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.sc_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up by id beneath rootView, in field order. rootView must itself be a
   * ConstraintLayout, otherwise the cast on return throws ClassCastException.
   */
  @NonNull
  public static ScActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so one throw below serves all eleven checks.
    missingId: {
      id = R.id.aa_city_edt;
      TextInputEditText aaCityEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaCityEdt == null) {
        break missingId;
      }

      id = R.id.aa_country_spinner;
      AppCompatSpinner aaCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (aaCountrySpinner == null) {
        break missingId;
      }

      id = R.id.aa_delete_btn;
      AppCompatImageView aaDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (aaDeleteBtn == null) {
        break missingId;
      }

      id = R.id.aa_email_edt;
      TextInputEditText aaEmailEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaEmailEdt == null) {
        break missingId;
      }

      id = R.id.aa_email_layout;
      TextInputLayout aaEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (aaEmailLayout == null) {
        break missingId;
      }

      id = R.id.aa_name_edt;
      TextInputEditText aaNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaNameEdt == null) {
        break missingId;
      }

      id = R.id.aa_phone_edt;
      TextInputEditText aaPhoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaPhoneEdt == null) {
        break missingId;
      }

      id = R.id.aa_postcode_edt;
      TextInputEditText aaPostcodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaPostcodeEdt == null) {
        break missingId;
      }

      id = R.id.aa_save_btn;
      AppCompatButton aaSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (aaSaveBtn == null) {
        break missingId;
      }

      id = R.id.aa_street_edt;
      TextInputEditText aaStreetEdt = ViewBindings.findChildViewById(rootView, id);
      if (aaStreetEdt == null) {
        break missingId;
      }

      id = R.id.aa_toolbar;
      Toolbar aaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aaToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so the constructor receives no nulls.
      return new ScActivityAddressBinding((ConstraintLayout) rootView, aaCityEdt, aaCountrySpinner, aaDeleteBtn, aaEmailEdt, aaEmailLayout, aaNameEdt, aaPhoneEdt, aaPostcodeEdt, aaSaveBtn, aaStreetEdt, aaToolbar);
    }
    // Turns the numeric id into its resource name for a readable message. Only the first absent
    // child in lookup order is reported; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
