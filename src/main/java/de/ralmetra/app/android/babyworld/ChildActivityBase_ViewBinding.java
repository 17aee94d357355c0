/*
 * Binds the child form's views from the layout into a ChildActivityBase and wires its click, focus
 * and text listeners; unbind reverses that work. The constructor first lets
 * BaseActivity_ViewBinding bind its own share. It then looks up each required id, casts it to the
 * declared type and stores it in the target's field. A missing or wrongly typed view makes
 * ButterKnife throw an IllegalStateException that names the field. Views that carry a listener are
 * also kept in private fields here, so that unbind can detach exactly those listeners.
 */
package de.ralmetra.app.android.babyworld;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.view.RalmetraButton;

public class ChildActivityBase_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a second unbind call is
   * detected.
   */
  private ChildActivityBase target;

  private View birthdayEditTextView;

  private View birthdayInputLayoutView;

  private View buttonView;

  private View nameView;

  /**
   * Kept because removeTextChangedListener needs the very instance that was added; a newly built
   * watcher would not match, and the old one would stay attached.
   */
  private TextWatcher nameTextWatcher;

  public ChildActivityBase_ViewBinding(final ChildActivityBase target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the error message for a missing view, and it names
    // the field and the handler method meant for this view.
    view = Utils.findRequiredView(source, R.id.birthday_input_edit_text, "field 'birthdayEditText' and method 'onBirthClicked'");
    target.birthdayEditText = Utils.castView(view, R.id.birthday_input_edit_text, "field 'birthdayEditText'", TextInputEditText.class);
    birthdayEditTextView = view;
    view.setOnClickListener(new BirthdayEditTextClickListener(this, target));
    // The edit text and its surrounding layout each get their own click listener, and both are
    // described as going to onBirthClicked, so a tap on either area is covered.
    view = Utils.findRequiredView(source, R.id.birthday_input_layout, "field 'birthdayInputLayout' and method 'onBirthClicked'");
    target.birthdayInputLayout = Utils.castView(view, R.id.birthday_input_layout, "field 'birthdayInputLayout'", TextInputLayout.class);
    birthdayInputLayoutView = view;
    view.setOnClickListener(new BirthdayInputLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.child_button, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, R.id.child_button, "field 'button'", RalmetraButton.class);
    buttonView = view;
    view.setOnClickListener(new ChildButtonClickListener(this, target));
    target.genderPickerViewStub = Utils.findRequiredViewAsType(source, R.id.genderPickerContent, "field 'genderPickerViewStub'", ViewStub.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint_id, "field 'hint'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // The name field gets two listeners, one for focus and one for text edits, and unbind must
    // remove both.
    view = Utils.findRequiredView(source, R.id.baby_name_id, "field 'name', method 'onNameFocusChange', and method 'onTextChanged'");
    target.name = Utils.castView(view, R.id.baby_name_id, "field 'name'", TextInputEditText.class);
    nameView = view;
    view.setOnFocusChangeListener(new BabyNameFocusChangeListener(this, target));
    nameTextWatcher = new BabyNameTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.baby_name_layout_id, "field 'nameLayout'", TextInputLayout.class);
    target.toggleContentViewStub = Utils.findRequiredViewAsType(source, R.id.toggleContent, "field 'toggleContentViewStub'", ViewStub.class);
    target.toolBarView = Utils.findRequiredViewAsType(source, R.id.toolbar_babyworld_registration, "field 'toolBarView'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    ChildActivityBase target = this.target;
    // A second call fails here instead of clearing listeners on views that the first call already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.birthdayEditText = null;
    target.birthdayInputLayout = null;
    target.button = null;
    target.genderPickerViewStub = null;
    target.hint = null;
    target.loadingView = null;
    target.name = null;
    target.nameLayout = null;
    target.toggleContentViewStub = null;
    target.toolBarView = null;

    birthdayEditTextView.setOnClickListener(null);
    birthdayEditTextView = null;
    birthdayInputLayoutView.setOnClickListener(null);
    birthdayInputLayoutView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    // The watcher is removed before nameTextWatcher is nulled; in the other order, null would be
    // passed and the watcher would stay attached.
    nameView.setOnFocusChangeListener(null);
    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;

    super.unbind();
  }
}
