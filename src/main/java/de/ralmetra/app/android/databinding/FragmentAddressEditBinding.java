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

public final class FragmentAddressEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout additionLayout;

  @NonNull
  public final FrameLayout cityLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout firstNameLayout;

  @NonNull
  public final View genderToggle;

  @NonNull
  public final FrameLayout houseNumberLayout;

  @NonNull
  public final FrameLayout lastNameLayout;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout streetLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final FrameLayout zipCodeLayout;

  private FragmentAddressEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout additionLayout,
      @NonNull FrameLayout cityLayout,
      @NonNull TextView errorText,
      @NonNull FrameLayout firstNameLayout,
      @NonNull View genderToggle,
      @NonNull FrameLayout houseNumberLayout,
      @NonNull FrameLayout lastNameLayout,
      @NonNull LoadingViewDefaultBinding loadingView,
      @NonNull Button saveButton,
      @NonNull FrameLayout streetLayout,
      @NonNull ToolbarBinding toolbarBinding,
      @NonNull FrameLayout zipCodeLayout) {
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
    View root = inflater.inflate(R.layout.fragment_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addition_layout;
      FrameLayout additionLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionLayout == null) {
        break missingId;
      }

      id = R.id.city_layout;
      FrameLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      FrameLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.gender_toggle;
      View genderToggle = ViewBindings.findChildViewById(rootView, id);
      if (genderToggle == null) {
        break missingId;
      }

      id = R.id.house_number_layout;
      FrameLayout houseNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberLayout == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      FrameLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding loadingView = LoadingViewDefaultBinding.bind(loadingViewView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.street_layout;
      FrameLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);

      id = R.id.zip_code_layout;
      FrameLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      return new FragmentAddressEditBinding((FrameLayout) rootView, additionLayout, cityLayout, errorText, firstNameLayout, genderToggle, houseNumberLayout, lastNameLayout, loadingView, saveButton, streetLayout, toolbarBinding, zipCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
