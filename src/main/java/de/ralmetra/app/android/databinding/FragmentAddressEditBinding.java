/*
 * Binds the fragment_address_edit layout, a FrameLayout root holding seven RalmetraTextInputLayout
 * views, a RalmetraToggle, an error TextView, a save Button and two included layouts. bind
 * resolves the twelve IDs in alphabetical order. The loading view and the toolbar are found as
 * plain Views and wrapped by LoadingViewDefaultBinding.bind and ToolbarBinding.bind, so their
 * fields hold nested bindings. An instance is built only after every lookup succeeds, so a caller
 * gets either a binding with no null field or a NullPointerException naming the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentAddressEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalmetraTextInputLayout additionLayout;

  @NonNull
  public final RalmetraTextInputLayout cityLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RalmetraTextInputLayout firstNameLayout;

  @NonNull
  public final RalmetraToggle genderToggle;

  @NonNull
  public final RalmetraTextInputLayout houseNumberLayout;

  @NonNull
  public final RalmetraTextInputLayout lastNameLayout;

  /**
   * loadingView and toolbarBinding hold nested bindings, not views; their root views are reached
   * through each binding's own getRoot.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RalmetraTextInputLayout streetLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final RalmetraTextInputLayout zipCodeLayout;

  /**
   * Receives views and nested bindings that bind has already resolved and null-checked.
   */
  private FragmentAddressEditBinding(@NonNull FrameLayout rootView,
      @NonNull RalmetraTextInputLayout additionLayout,
      @NonNull RalmetraTextInputLayout cityLayout,
      @NonNull TextView errorText,
      @NonNull RalmetraTextInputLayout firstNameLayout,
      @NonNull RalmetraToggle genderToggle,
      @NonNull RalmetraTextInputLayout houseNumberLayout,
      @NonNull RalmetraTextInputLayout lastNameLayout,
      @NonNull LoadingViewDefaultBinding loadingView,
      @NonNull Button saveButton,
      @NonNull RalmetraTextInputLayout streetLayout,
      @NonNull ToolbarBinding toolbarBinding,
      @NonNull RalmetraTextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.additionLayout = additionLayout;
    this.cityLayout = cityLayout;
    this.errorText = errorText;
    this.firstNameLayout = firstNameLayout;
    this.genderToggle = genderToggle;
    this.houseNumberLayout = houseNumberLayout;
    this.lastNameLayout = lastNameLayout;
    this.loadingView = loadingView;
    this.saveButton = saveButton;
    this.streetLayout = streetLayout;
    this.toolbarBinding = toolbarBinding;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back from inflate;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_address_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup assigns its ID here first, so when the labeled block is left early this names
    // the failing view.
    int id;
    missingId: {
      // The order is fixed, addition_layout first and zip_code_layout last; if city_layout and
      // zip_code_layout are both missing, only city_layout is reported because the block is left
      // at the first failure.
      id = R.id.addition_layout;
      RalmetraTextInputLayout additionLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionLayout == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RalmetraTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      RalmetraTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.gender_toggle;
      RalmetraToggle genderToggle = ViewBindings.findChildViewById(rootView, id);
      if (genderToggle == null) {
        break missingId;
      }

      id = R.id.house_number_layout;
      RalmetraTextInputLayout houseNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberLayout == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      RalmetraTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // For an included layout the ID lookup only needs a View; the typed nested binding is
      // created right after the null check.
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any error raised by LoadingViewDefaultBinding.bind
      // comes before save_button and the later IDs are checked.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.street_layout;
      RalmetraTextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      // Same pattern as the loading view: find the included root by ID, then wrap it with
      // ToolbarBinding.bind.
      id = R.id.toolbar_binding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.zip_code_layout;
      RalmetraTextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentAddressEditBinding((FrameLayout) rootView, additionLayout, cityLayout, errorText, firstNameLayout, genderToggle, houseNumberLayout, lastNameLayout, binding_loadingView, saveButton, streetLayout, binding_toolbarBinding, zipCodeLayout);
    }
    // getResourceName turns the failing int ID into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
