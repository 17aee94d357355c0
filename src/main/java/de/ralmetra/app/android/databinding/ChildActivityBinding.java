/*
 * Binds the child registration layout rooted in a CoordinatorLayout. inflate inflates the layout
 * without a parent and looks up each required child in a fixed order. It wraps the toolbar and
 * progress views in nested bindings and passes everything to the private constructor, throwing
 * with the first missing id. The constructor fills a second group of fields by searching rootView
 * itself, three of them as nested bindings. Only the views passed as arguments go through
 * inflate's missing-id check.
 */
package de.ralmetra.app.android.databinding;

import android.widget.FrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

public final class ChildActivityBinding implements ViewBinding {

  /**
   * This field and those declared after it, up to helpText, are set in the constructor by
   * searching rootView directly rather than from constructor arguments.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final RalmetraToggle newsletterToggle;

  @NonNull
  public final ViewStub errorStub;

  /**
   * Built in the constructor by passing the view found under loading_binding to
   * LoadingViewDefaultBinding.bind.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingBinding;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Kept as a plain View; unlike registrationToolbar, it is not wrapped in a nested binding.
   */
  @NonNull
  public final View toolbarBinding;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button unsubscribeButton;

  @NonNull
  public final View footer;

  @NonNull
  public final TextInputEditText birthDateInput;

  @NonNull
  public final TextInputLayout birthDateLayout;

  /**
   * Typed as the RalmetraToggle from the core package, which is a different class from the
   * imported RalmetraToggle used by newsletterToggle and registrationToggle.
   */
  @NonNull
  public final de.ralmetra.app.android.core.RalmetraToggle expectationToggle;

  @NonNull
  public final ViewStub genderPickerStub;

  @NonNull
  public final LoadingViewDefaultBinding loadingOverlay;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * Nested binding created in the constructor from the secondary_action_layout child.
   */
  @NonNull
  public final ChildSecondaryActionBinding secondaryActionLayout;

  @NonNull
  public final TextView helpText;
  /**
   * Root returned by getRoot; inflate casts the inflated view to CoordinatorLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and those below it are set from constructor arguments, which inflate supplies only
   * after checking each lookup for null.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final RalmetraTextInputLayout emailTextinputlayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ViewStub errorViewstub;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final RalmetraTextInputLayout passwordTextinputlayout;

  /**
   * Nested binding built in inflate from the registration_progress child once that child has
   * passed its null check.
   */
  @NonNull
  public final LoadingViewDefaultBinding registrationProgress;

  @NonNull
  public final RalmetraToggle registrationToggle;

  /**
   * Nested binding built first in inflate; its bind throws if back_button or toolbar_image is
   * missing, before any later lookup runs.
   */
  @NonNull
  public final BabyworldRegistrationChildActivityToolbarBinding registrationToolbar;

  @NonNull
  public final Button submitButton;

  /**
   * inflate passes the root twice, as rootView and as coordinator, because coordinator is the same
   * object cast to CoordinatorLayout.
   */
  private ChildActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BabyworldRegistrationChildActivityToolbarBinding registrationToolbar,
      @NonNull TextInputEditText emailEdittext, @NonNull TextView emailLabel,
      @NonNull RalmetraTextInputLayout emailTextinputlayout,
      @NonNull TextInputEditText passwordEdittext, @NonNull TextView passwordLabel,
      @NonNull RalmetraTextInputLayout passwordTextinputlayout, @NonNull Button continueButton,
      @NonNull CoordinatorLayout coordinator, @NonNull RalmetraToggle registrationToggle,
      @NonNull ViewStub errorViewstub, @NonNull TextView errorText,
      @NonNull LoadingViewDefaultBinding registrationProgress, @NonNull TextView infoText,
      @NonNull LinearLayout contentLayout, @NonNull Button submitButton,
      @NonNull View footerView) {
    // These searches run before the argument fields are stored; their ids are not among those
    // inflate checks, so these fields are not covered by the missing-id exception.
    this.saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    this.passwordInput = ViewBindings.findChildViewById(rootView, R.id.password_input);
    this.passwordLayout = ViewBindings.findChildViewById(rootView, R.id.password_layout);
    this.newsletterToggle = ViewBindings.findChildViewById(rootView, R.id.newsletter_toggle);
    this.errorStub = ViewBindings.findChildViewById(rootView, R.id.error_stub);
    // The view found under loading_binding goes straight into LoadingViewDefaultBinding.bind;
    // loading_overlay below gets its own separate nested binding the same way.
    this.loadingBinding = LoadingViewDefaultBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading_binding));
    this.emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
    this.emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
    this.toolbarBinding = ViewBindings.findChildViewById(rootView, R.id.toolbar_binding);
    this.footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
    this.unsubscribeButton = ViewBindings.findChildViewById(rootView, R.id.unsubscribe_button);
    this.footer = ViewBindings.findChildViewById(rootView, R.id.footer);
    this.birthDateInput = ViewBindings.findChildViewById(rootView, R.id.birth_date_input);
    this.birthDateLayout = ViewBindings.findChildViewById(rootView, R.id.birth_date_layout);
    this.expectationToggle = ViewBindings.findChildViewById(rootView, R.id.expectation_toggle);
    this.genderPickerStub = ViewBindings.findChildViewById(rootView, R.id.gender_picker_stub);
    this.loadingOverlay = LoadingViewDefaultBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading_overlay));
    this.nameInput = ViewBindings.findChildViewById(rootView, R.id.name_input);
    this.nameLayout = ViewBindings.findChildViewById(rootView, R.id.name_layout);
    this.secondaryActionLayout = ChildSecondaryActionBinding.bind(ViewBindings.findChildViewById(rootView, R.id.secondary_action_layout));
    this.helpText = ViewBindings.findChildViewById(rootView, R.id.help_text);
    // coordinator and contentLayout are not kept.
    this.rootView = rootView;
    this.registrationToolbar = registrationToolbar;
    this.emailEdittext = emailEdittext;
    this.emailLabel = emailLabel;
    this.emailTextinputlayout = emailTextinputlayout;
    this.passwordEdittext = passwordEdittext;
    this.passwordLabel = passwordLabel;
    this.passwordTextinputlayout = passwordTextinputlayout;
    this.continueButton = continueButton;
    this.registrationToggle = registrationToggle;
    this.errorViewstub = errorViewstub;
    this.errorText = errorText;
    this.registrationProgress = registrationProgress;
    this.infoText = infoText;
    this.submitButton = submitButton;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ChildActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.child_activity, null, false);
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // Any failed check breaks to the throw below; only a complete pass reaches the constructor
    // call.
    missingId: {
      id = R.id.registration_toolbar;
      View registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }
      // Bound at once, so a missing back_button or toolbar_image throws with that id before the
      // email lookups run.
      BabyworldRegistrationChildActivityToolbarBinding binding_registrationToolbar = BabyworldRegistrationChildActivityToolbarBinding.bind(registrationToolbar);

      id = R.id.email_edittext;
      TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_textinputlayout;
      RalmetraTextInputLayout emailTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextinputlayout == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_textinputlayout;
      RalmetraTextInputLayout passwordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast happens mid-sequence; a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first eight lookups have passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.registration_toggle;
      RalmetraToggle registrationToggle = ViewBindings.findChildViewById(rootView, id);
      if (registrationToggle == null) {
        break missingId;
      }

      id = R.id.error_viewstub;
      ViewStub errorViewstub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewstub == null) {
        break missingId;
      }

      // The ids for the error text, info text, content layout and submit button carry a
      // child_activity_ prefix, which the local names drop.
      id = R.id.child_activity_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.registration_progress;
      View registrationProgress = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgress == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_registrationProgress = LoadingViewDefaultBinding.bind(registrationProgress);

      id = R.id.child_activity_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Checked here, so a missing content layout still throws even though the binding keeps no
      // reference to it.
      id = R.id.child_activity_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.child_activity_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // After storing nothing yet, the constructor first runs its own further searches on rootView
      // and only then assigns these arguments.
      return new ChildActivityBinding((CoordinatorLayout) rootView, binding_registrationToolbar,
          emailEdittext, emailLabel, emailTextinputlayout, passwordEdittext, passwordLabel,
          passwordTextinputlayout, continueButton, coordinator, registrationToggle, errorViewstub,
          errorText, binding_registrationProgress, infoText, contentLayout, submitButton,
          footerView);
    }
    // Reached only via a break; for example, if email_label is absent, id still equals
    // R.id.email_label and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
