/*
 * Binds an already inflated profile edit form by resolving thirteen child views in a fixed order.
 * These are four text inputs, each with a RalmetraTextInputLayout wrapper, plus a divider, a hint
 * text, a toggle, a nested loading view and an error text. bind stops at the first id that is
 * missing and throws a NullPointerException carrying that id's resource name. When all ids are
 * found, it passes everything to the private constructor, and the public fields are final and
 * non-null from then on. The root is held as a plain View, so the layout's root type is not fixed.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

public final class ProfileEditActivityBinding implements ViewBinding {
  @NonNull

  private final View rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final View divider;

  @NonNull
  public final RalmetraTextInputLayout firstInputLayout;

  @NonNull
  public final RalmetraTextInputLayout secondInputLayout;

  @NonNull
  public final RalmetraToggle toggle;

  /**
   * Holds the binding built from the included loading view, not the view itself, so that view's
   * children are reached through this binding.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RalmetraTextInputLayout thirdInputLayout;

  /**
   * Each argument maps to one of bind's lookups in the same order, after rootView first.
   */
  private ProfileEditActivityBinding(@NonNull View rootView,
      @NonNull TextInputEditText nameInput, @NonNull View divider, @NonNull TextView hintText,
      @NonNull RalmetraTextInputLayout nameInputLayout, @NonNull TextInputEditText firstInput,
      @NonNull RalmetraTextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput,
      @NonNull RalmetraTextInputLayout secondInputLayout, @NonNull RalmetraToggle toggle,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull TextInputEditText thirdInput,
      @NonNull TextView errorText, @NonNull RalmetraTextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.divider = divider;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.toggle = toggle;
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every lookup goes through the shared id variable, so the error names only the earliest missing
   * view in this order. If both hint_text and third_input are absent, the message names hint_text.
   */
  @NonNull
  public static ProfileEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor call and goes to the error path after the block, where id is
    // turned back into a resource name.
    missingId: {
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profile_edit_activity_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      // The name wrapper is looked up after the hint text and before the first input, so the order
      // of the checks does not follow the field order.
      RalmetraTextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      RalmetraTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      RalmetraTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The toggle is looked up under the id R.id.activity_edit_address_toggle, used as it stands.
      id = R.id.activity_edit_address_toggle;
      RalmetraToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading include is bound right after it is found, so its own bind runs before the last
      // three lookups.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.profile_edit_activity_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Being the last lookup, this check runs only when every other view was found.
      id = R.id.third_input_layout;
      RalmetraTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type. Swapping two TextInputEditText or
      // RalmetraTextInputLayout values would still compile.
      return new ProfileEditActivityBinding(rootView, nameInput, divider, hintText, nameInputLayout,
          firstInput, firstInputLayout, secondInput, secondInputLayout, toggle, binding_loadingView,
          thirdInput, errorText, thirdInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
