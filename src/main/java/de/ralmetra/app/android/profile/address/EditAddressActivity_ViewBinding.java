/*
 * Finds the edit-address form views in a source view and assigns them to fields of an
 * EditAddressActivity. It also routes clicks on the save button to the activity's onSave, and
 * undoes all of this in unbind. The constructor must run first, and unbind may run only once. The
 * target and saveButtonView fields are the state the two methods share: unbind clears them and
 * detaches the listener before handing over to the base class.
 */
package de.ralmetra.app.android.profile.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.core.RalmetraToggle;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  private View saveButtonView;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    // The base binding is set up before this class's fields. unbind mirrors that order by calling
    // super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and
    // castView throws when the view has another type. The quoted field text only names the field
    // in that exception message.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.genderToggle = Utils.castView(Utils.findRequiredView(source, R.id.genderToggle, "field 'genderToggle'"), R.id.genderToggle, "field 'genderToggle'", RalmetraToggle.class);
    target.firstNameView = Utils.castView(Utils.findRequiredView(source, R.id.firstNameView, "field 'firstNameView'"), R.id.firstNameView, "field 'firstNameView'", TextInputLayout.class);
    target.lastNameView = Utils.castView(Utils.findRequiredView(source, R.id.lastNameView, "field 'lastNameView'"), R.id.lastNameView, "field 'lastNameView'", TextInputLayout.class);
    target.streetView = Utils.castView(Utils.findRequiredView(source, R.id.streetView, "field 'streetView'"), R.id.streetView, "field 'streetView'", TextInputLayout.class);
    target.houseNumberView = Utils.castView(Utils.findRequiredView(source, R.id.houseNumberView, "field 'houseNumberView'"), R.id.houseNumberView, "field 'houseNumberView'", TextInputLayout.class);
    target.addressAdditionView = Utils.castView(Utils.findRequiredView(source, R.id.addressAdditionView, "field 'addressAdditionView'"), R.id.addressAdditionView, "field 'addressAdditionView'", TextInputLayout.class);
    target.zipCodeView = Utils.castView(Utils.findRequiredView(source, R.id.zipCodeView, "field 'zipCodeView'"), R.id.zipCodeView, "field 'zipCodeView'", TextInputLayout.class);
    target.cityView = Utils.castView(Utils.findRequiredView(source, R.id.cityView, "field 'cityView'"), R.id.cityView, "field 'cityView'", TextInputLayout.class);
    // The save button is looked up once and used for three things: the typed field, the
    // saveButtonView field and the click listener. Keeping saveButtonView lets unbind reach the
    // view after target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.formLayout = Utils.castView(Utils.findRequiredView(source, R.id.form, "field 'formLayout'"), R.id.form, "field 'formLayout'", ViewGroup.class);
    // This view is stored as a plain View with no castView check, so any view type with this id is
    // accepted.
    target.genderToggleErrorMessage = Utils.findRequiredView(source, R.id.genderToggleErrorMessage, "field 'genderToggleErrorMessage'");
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, which marks the binding as spent even if a later step
    // throws.
    this.target = null;

    target.loadingView = null;
    target.genderToggle = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.streetView = null;
    target.houseNumberView = null;
    target.addressAdditionView = null;
    target.zipCodeView = null;
    target.cityView = null;
    target.saveButton = null;
    target.formLayout = null;
    target.genderToggleErrorMessage = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity,
    // from the button view.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
