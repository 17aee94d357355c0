/*
 * Binds the fragment_profile_edit layout to eleven typed, non-null fields: text inputs, a
 * RalmetraToggle, a text view, one loading include and two separate toolbar includes. inflate
 * builds the view tree, and bind resolves every child by ID in a fixed order before the private
 * constructor runs. A single missing ID aborts the whole bind with an exception that names it. No
 * partial binding ever escapes. Because each field's type is fixed here, changing a view's class
 * in the layout means changing the matching declaration too.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText beginEditTextProfileEditBirthday;

  /**
   * Although the name suggests a layout, the view with this ID is looked up and assigned as a
   * TextInputEditText. The view in the layout must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText beginEditTextProfileEditBirthdayLayout;

  @NonNull
  public final TextInputEditText beginEditTextProfileEditFirstname;

  @NonNull
  public final RalmetraToggle beginEditTextProfileEditGender;

  @NonNull
  public final TextInputEditText beginEditTextProfileEditLastname;

  @NonNull
  public final TextInputEditText beginEditTextProfileEditPostalCode;

  @NonNull
  public final TextInputEditText beginEditTextProfileEditPostalCodeForDC;

  @NonNull
  public final LoadingViewDefaultBinding loadingContainer;

  @NonNull
  public final TextView profileEditPostalCodeInfo;

  /**
   * profileEditToolbar and toolbarLayout are two distinct includes, each with its own ID and its
   * own ToolbarBinding. Both must exist in the layout.
   */
  @NonNull
  public final ToolbarBinding profileEditToolbar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so bind is the only way an instance is created, and it only does so after every
   * argument has been found.
   */
  private FragmentProfileEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText beginEditTextProfileEditBirthday,
      @NonNull TextInputEditText beginEditTextProfileEditBirthdayLayout,
      @NonNull TextInputEditText beginEditTextProfileEditFirstname,
      @NonNull RalmetraToggle beginEditTextProfileEditGender,
      @NonNull TextInputEditText beginEditTextProfileEditLastname,
      @NonNull TextInputEditText beginEditTextProfileEditPostalCode,
      @NonNull TextInputEditText beginEditTextProfileEditPostalCodeForDC,
      @NonNull LoadingViewDefaultBinding loadingContainer,
      @NonNull TextView profileEditPostalCodeInfo,
      @NonNull ToolbarBinding profileEditToolbar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.beginEditTextProfileEditBirthday = beginEditTextProfileEditBirthday;
    this.beginEditTextProfileEditBirthdayLayout = beginEditTextProfileEditBirthdayLayout;
    this.beginEditTextProfileEditFirstname = beginEditTextProfileEditFirstname;
    this.beginEditTextProfileEditGender = beginEditTextProfileEditGender;
    this.beginEditTextProfileEditLastname = beginEditTextProfileEditLastname;
    this.beginEditTextProfileEditPostalCode = beginEditTextProfileEditPostalCode;
    this.beginEditTextProfileEditPostalCodeForDC = beginEditTextProfileEditPostalCodeForDC;
    this.loadingContainer = loadingContainer;
    this.profileEditPostalCodeInfo = profileEditPostalCodeInfo;
    this.profileEditToolbar = profileEditToolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the inflated root's layout params here. Attaching is left
    // to the addView below, so passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so when a break leaves this block, id is the
    // one that was not found. For example, if the firstname and lastname fields were both absent,
    // the lookup fails at firstname first, and that name is reported.
    missingId: {
      id = R.id.begin_edit_text_profile_edit_birthday;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      TextInputEditText beginEditTextProfileEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditBirthday == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_birthday_layout;
      TextInputEditText beginEditTextProfileEditBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_firstname;
      TextInputEditText beginEditTextProfileEditFirstname = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditFirstname == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_gender;
      RalmetraToggle beginEditTextProfileEditGender = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditGender == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_lastname;
      TextInputEditText beginEditTextProfileEditLastname = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditLastname == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_postal_code;
      TextInputEditText beginEditTextProfileEditPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditPostalCode == null) {
        break missingId;
      }

      id = R.id.begin_edit_text_profile_edit_postal_code_for_dc;
      TextInputEditText beginEditTextProfileEditPostalCodeForDC = ViewBindings.findChildViewById(rootView, id);
      if (beginEditTextProfileEditPostalCodeForDC == null) {
        break missingId;
      }

      id = R.id.loading_container;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      // The loading container is found as a plain View and then wrapped in its nested binding. The
      // same pattern is used for both toolbar includes below.
      LoadingViewDefaultBinding binding_loadingContainer = LoadingViewDefaultBinding.bind(loadingContainer);

      id = R.id.profile_edit_postal_code_info;
      TextView profileEditPostalCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPostalCodeInfo == null) {
        break missingId;
      }

      id = R.id.profile_edit_toolbar;
      View profileEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_profileEditToolbar = ToolbarBinding.bind(profileEditToolbar);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast requires the layout's top element to be a FrameLayout.
      return new FragmentProfileEditBinding((FrameLayout) rootView, beginEditTextProfileEditBirthday, beginEditTextProfileEditBirthdayLayout, beginEditTextProfileEditFirstname, beginEditTextProfileEditGender, beginEditTextProfileEditLastname, beginEditTextProfileEditPostalCode, beginEditTextProfileEditPostalCodeForDC, binding_loadingContainer, profileEditPostalCodeInfo, binding_profileEditToolbar, binding_toolbarLayout);
    }
    // Reached only after a break, because the success path returns inside the block.
    // getResourceName gives the full package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
