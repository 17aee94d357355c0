/*
 * Binds ProfileEditActivity's form views from the source view after the base activity binding
 * runs. It routes debounced clicks on the birthday click area to onClickBirthday. unbind nulls the
 * six view fields and the listener, then lets the base binding clean up. It may run only once,
 * because a cleared target makes a second call throw.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.core.RalmetraToggle;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ProfileEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfileEditActivity target;

    private View birthdayClickPortView;

    @UiThread
    public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
        super(target, source);

        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not a TextView; either stops the constructor before later fields are bound.
        target.birthdayView = Utils.castView(Utils.findRequiredView(source, R.id.birthday, "field 'birthdayView'"), R.id.birthday, "field 'birthdayView'", TextView.class);
        target.firstNameView = Utils.castView(Utils.findRequiredView(source, R.id.editFirstNameLayout, "field 'firstNameView'"), R.id.editFirstNameLayout, "field 'firstNameView'", TextInputLayout.class);
        // The raw RalmetraToggle class is used for the cast, so the Gender type argument is not
        // checked here.
        target.genderToggle = Utils.castView(Utils.findRequiredView(source, R.id.genderToggle, "field 'genderToggle'"), R.id.genderToggle, "field 'genderToggle'", RalmetraToggle.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.secondNameView = Utils.castView(Utils.findRequiredView(source, R.id.editSecondNameLayout, "field 'secondNameView'"), R.id.editSecondNameLayout, "field 'secondNameView'", TextInputLayout.class);
        target.zipCodeView = Utils.castView(Utils.findRequiredView(source, R.id.zipCodeLayout, "field 'zipCodeView'"), R.id.zipCodeLayout, "field 'zipCodeView'", TextInputLayout.class);
        // The click area gets a listener but no field on the activity; this binding keeps the only
        // reference, which unbind needs to detach the listener.
        view = Utils.findRequiredView(source, R.id.birthdayClickPort, "method 'onClickBirthday'");
        birthdayClickPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBirthday();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.birthdayView = null;
        target.firstNameView = null;
        target.genderToggle = null;
        target.loadingView = null;
        target.secondNameView = null;
        target.zipCodeView = null;

        birthdayClickPortView.setOnClickListener(null);
        birthdayClickPortView = null;

        // The base binding is unbound last, after this class's own fields.
        super.unbind();
    }
}
