/*
 * Binds the forgot_password_view layout, rooted in a FrameLayout, to seven typed child views,
 * among them Material text input widgets. Both inflate overloads lead into bind, which resolves
 * each ID in turn and builds an instance only once all seven are found. A missing view stops the
 * lookups at that point, and bind throws a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;

/**
 * Immutable holder created only by bind; fields never change after construction.
 */
public final class ForgotPasswordViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnSubmit;

  /**
   * edtEmail and tilEmail are found by their own IDs; the binding does not derive one from the
   * other.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  /**
   * ivClose is bound as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar logoutProgress;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * bind is the only caller, and it supplies views that have already been checked for null.
   */
  private ForgotPasswordViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton,
      @NonNull Button btnSubmit,
      @NonNull TextInputEditText edtEmail,
      @NonNull View ivClose,
      @NonNull ImageView logo,
      @NonNull ProgressBar logoutProgress,
      @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.ivClose = ivClose;
    this.logo = logo;
    this.logoutProgress = logoutProgress;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root and not the parent; the
    // root is added by hand below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.forgot_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early it still holds the ID that
    // was not found.
    int id;
    missingId: {
      // Lookups run back_button, btn_submit, edt_email, iv_close, logo, logout_progress,
      // til_email; with logo and til_email both missing, logo is reported because the lookups stop
      // there.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout_progress;
      ProgressBar logoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (logoutProgress == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root fails here with
      // ClassCastException.
      return new ForgotPasswordViewBinding((FrameLayout) rootView, backButton, btnSubmit, edtEmail, ivClose, logo, logoutProgress, tilEmail);
    }
    // Reached only by a break; the int ID is turned into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
