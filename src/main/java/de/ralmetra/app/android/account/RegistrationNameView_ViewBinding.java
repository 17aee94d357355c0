/*
 * Binds the name step of registration: birthday text, gender view, scroll view, and three text
 * fields for first name, surname and zip code. Each text field gets an editor-action listener and
 * a text watcher, and the birthday layout gets a click listener; every listener object receives
 * this binding and the view. Watchers are stored in fields because Android removes a TextWatcher
 * by instance. unbind nulls the view's fields, then detaches each text field's listener and
 * watcher before dropping the references.
 */
package de.ralmetra.app.android.account;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.GenderView;

public class RegistrationNameView_ViewBinding implements Unbinder
{
    private RegistrationNameView target;
    /**
     * Each text field's View and watcher fields form a pair, and unbind needs both halves of a
     * pair to detach that field.
     */
    private View birthdayLayout;
    private View firstNameView;
    private TextWatcher firstNameWatcher;
    private View secondNameView;
    private TextWatcher secondNameWatcher;
    private View zipView;
    private TextWatcher zipWatcher;

    public RegistrationNameView_ViewBinding(final RegistrationNameView target, final View source)
    {
        this.target = target;

        target.birthdayText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
        // One lookup serves the field and both handlers. The description lists all three and
        // appears only in the error raised when the id is missing.
        View view =  butterknife.internal.Utils.findRequiredView(source, R.id.p1_name_textfield, "field 'firstName', method 'onEditorActionName', and method 'onFirstNameTextChanged'");
        // Passing the found view as the source returns that same view, because a view's
        // findViewById matches its own id first.
        target.firstName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.p1_name_textfield, "field 'firstName'", TextView.class);
        firstNameView = view;
        ((TextView) view).setOnEditorActionListener(new FirstNameEditorActionListener(this, target));
        firstNameWatcher = new FirstNameTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        // The gender and scroll views get no listeners, so unbind only nulls them.
        target.genderView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", GenderView.class);
        target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view =  butterknife.internal.Utils.findRequiredView(source, R.id.p1_surname_textfield, "field 'secondName', method 'onEditorActionSurname', and method 'onSecondNameTextChanged'");
        target.secondName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.p1_surname_textfield, "field 'secondName'", TextView.class);
        secondNameView = view;
        ((TextView) view).setOnEditorActionListener(new SecondNameEditorActionListener(this, target));
        secondNameWatcher = new SecondNameTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(secondNameWatcher);
        view =  butterknife.internal.Utils.findRequiredView(source, R.id.zip_textfield, "field 'zipText', method 'onEditorActionZip', and method 'onZipTextChanged'");
        target.zipText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.zip_textfield, "field 'zipText'", TextView.class);
        zipView = view;
        ((TextView) view).setOnEditorActionListener(new ZipEditorActionListener(this, target));
        zipWatcher = new ZipTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(zipWatcher);
        // The birthday layout has no field on the view; it is stored here only so its click
        // listener can be removed.
        view =  butterknife.internal.Utils.findRequiredView(source, R.id.birthday_layout, "method 'onBirthdayClick'");
        birthdayLayout = view;
        view.setOnClickListener(new BirthdayClickListener(this, target));
    }

    @Override
    public final void unbind()
    {
        RegistrationNameView nameView = this.target;
        // A repeated unbind throws here, because target was nulled by the first call.
        if (nameView == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        nameView.birthdayText = null;
        nameView.firstName = null;
        nameView.genderView = null;
        nameView.scrollView = null;
        nameView.secondName = null;
        nameView.zipText = null;

        ((TextView) firstNameView).setOnEditorActionListener(null);
        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) secondNameView).setOnEditorActionListener(null);
        ((TextView) secondNameView).removeTextChangedListener(secondNameWatcher);
        secondNameWatcher = null;
        secondNameView = null;
        ((TextView) zipView).setOnEditorActionListener(null);
        ((TextView) zipView).removeTextChangedListener(zipWatcher);
        zipWatcher = null;
        zipView = null;
        // The birthday click listener is cleared last, mirroring the order in which the
        // constructor attached it.
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
    }
}
