/*
 * Binds fragment_child, a ConstraintLayout root for a form with two labelled text inputs, a
 * toggle, a view stub, an included toolbar, an included loading view, a scroll view, a button and
 * a divider line. The inflate overloads inflate the layout detached, attach it if asked and call
 * bind. bind checks sixteen IDs in a fixed order and wraps the two included layouts in their own
 * binding classes. The constructor keeps only root, scrollView, button and line from its
 * arguments. The other public fields are filled by searching the root again under a separate set
 * of IDs.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

public final class FragmentChildBinding implements ViewBinding {

  /**
   * Set by the constructor's search of the root under birthday_edit_text. bind does not check that
   * ID, so bind's missing-ID exception never covers this field, and the same holds for the other
   * fields declared before button.
   */
  @NonNull
  public final TextInputEditText birthdayEditText;

  @NonNull
  public final RalmetraTextInputLayout birthdayInputLayout;

  @NonNull
  public final TextView birthdayInputLabel;

  @NonNull
  public final Button itemOrderingButton;

  @NonNull
  public final RalmetraToggle expectationToggle;

  @NonNull
  public final ViewStub genderPickerViewStub;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final RalmetraTextInputLayout nameLayout;

  @NonNull
  public final TextView nameInputLabel;

  /**
   * Built by a second lookup under R.id.toolbar and bound by the toolbar binding class. The
   * toolbar binding that bind created from its own included layout is passed in but not kept.
   */
  @NonNull
  public final BabyworldRegistrationChildFragmentToolbarBinding toolbar;

  @NonNull
  public final TextView textField1;

  @NonNull
  public final TextView hint;
    /**
     * button and line are taken from bind's last two arguments, the views found under R.id.button
     * and R.id.line.
     */
    public final Button button;
    public final View line;
    public final ConstraintLayout root;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Argument order mirrors the call in bind, not the order in which bind performs its lookups.
     * For example, firstInput is the second argument, although bind checks first_label and
     * first_input_layout before it.
     */
    public FragmentChildBinding(ConstraintLayout constraintLayout, BabyworldRegistrationChildFragmentToolbarBinding babyworldRegistrationChildFragmentToolbarBinding, TextInputEditText firstInput, TextView firstLabel, RalmetraTextInputLayout firstInputLayout, TextInputEditText secondInput, TextView secondLabel, RalmetraTextInputLayout secondInputLayout, Button toggleButton, RalmetraToggle ralmetraToggle, ViewStub viewStub, TextView thirdLabel, LoadingViewDefaultBinding loadingViewDefaultBinding, TextView fourthLabel, ScrollView scrollView, Button actionButton, View lineView) {
    // Thirteen fields are resolved here against the root under their own IDs. They are set on
    // every construction, including direct calls, independent of the views passed in.
    this.birthdayEditText = ViewBindings.findChildViewById(constraintLayout, R.id.birthday_edit_text);
    this.birthdayInputLayout = ViewBindings.findChildViewById(constraintLayout, R.id.birthday_input_layout);
    this.birthdayInputLabel = ViewBindings.findChildViewById(constraintLayout, R.id.birthday_input_label);
    this.itemOrderingButton = ViewBindings.findChildViewById(constraintLayout, R.id.item_ordering_button);
    this.expectationToggle = ViewBindings.findChildViewById(constraintLayout, R.id.expectation_toggle);
    this.genderPickerViewStub = ViewBindings.findChildViewById(constraintLayout, R.id.gender_picker_view_stub);
    this.loadingView = ViewBindings.findChildViewById(constraintLayout, R.id.loading_view);
    this.nameEditText = ViewBindings.findChildViewById(constraintLayout, R.id.name_edit_text);
    this.nameLayout = ViewBindings.findChildViewById(constraintLayout, R.id.name_layout);
    this.nameInputLabel = ViewBindings.findChildViewById(constraintLayout, R.id.name_input_label);
    this.toolbar = BabyworldRegistrationChildFragmentToolbarBinding.bind(ViewBindings.findChildViewById(constraintLayout, R.id.toolbar));
    this.textField1 = ViewBindings.findChildViewById(constraintLayout, R.id.text_field1);
    this.hint = ViewBindings.findChildViewById(constraintLayout, R.id.hint);
        this.scrollView = scrollView;
        this.root = constraintLayout;
        this.button = actionButton;
        this.line = lineView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent. The view is
        // attached separately, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildBinding bind(@NonNull View rootView) {
        int id;
        // Every check stores its ID in id before the lookup, and a failed check breaks out of the
        // block with that ID, which becomes a resource name in the exception. If, say, everything
        // through view_stub is found but third_label is missing, the message names third_label and
        // the later lookups never run.
        missingId: {
            // The toolbar include is checked first and bound at once, so its binding class runs
            // before any other view is checked.
            id = R.id.babyworld_registration_child_fragment_toolbar_binding;
            View babyworldRegistrationChildFragmentToolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (babyworldRegistrationChildFragmentToolbarBinding == null) {
                break missingId;
            }
            BabyworldRegistrationChildFragmentToolbarBinding binding_babyworldRegistrationChildFragmentToolbarBinding = BabyworldRegistrationChildFragmentToolbarBinding.bind(babyworldRegistrationChildFragmentToolbarBinding);

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.first_input_layout;
            RalmetraTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.first_input;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            RalmetraTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.toggle_button;
            Button toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.ralmetra_toggle;
            RalmetraToggle ralmetraToggle = ViewBindings.findChildViewById(rootView, id);
            if (ralmetraToggle == null) {
                break missingId;
            }

            id = R.id.view_stub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The included loading view is located as a plain View and wrapped by
            // LoadingViewDefaultBinding.bind before the remaining checks continue.
            id = R.id.loading_view_default_binding;
            View loadingViewDefaultBinding = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewDefaultBinding == null) {
                break missingId;
            }
            LoadingViewDefaultBinding binding_loadingViewDefaultBinding = LoadingViewDefaultBinding.bind(loadingViewDefaultBinding);

            id = R.id.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed, and the root is cast to
            // ConstraintLayout here.
            return new FragmentChildBinding((ConstraintLayout) rootView, binding_babyworldRegistrationChildFragmentToolbarBinding, firstInput, firstLabel, firstInputLayout, secondInput, secondLabel, secondInputLayout, toggleButton, ralmetraToggle, viewStub, thirdLabel, binding_loadingViewDefaultBinding, fourthLabel, scrollView, actionButton, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
