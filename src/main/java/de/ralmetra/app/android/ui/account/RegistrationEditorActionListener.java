/*
 * Reacts to the keyboard's next action in the registration name view. Types 0 and 1 move focus to
 * the other name field while that field is empty, and otherwise post an EditorActionNextEvent on
 * the default EventBus. Any other type posts the event through EventsKt only when the whole view
 * validates. Only IME_ACTION_NEXT is consumed.
 */
package de.ralmetra.app.android.ui.account;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.ui.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.ui.shared.EventsKt;

public final class RegistrationEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final RegistrationNameView view;

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        switch(this.type) {
            case 0:
                boolean validationSuccessful;
                // Returning true consumes the action so the system's default next handling does
                // not run; every other action returns false and passes through.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Example: with the last name still blank, Next focuses the last-name field
                    // and no event is posted.
                    if (TextUtils.isEmpty(view.lastNameLayout.getEditText().getText())) {
                        view.lastNameLayout.requestFocus();
                    } else {
                        EventBus.getDefault().post(new EditorActionNextEvent(actionId, keyEvent));
                    }
                    validationSuccessful = true;
                } else {
                    validationSuccessful = false;
                }
                return validationSuccessful;
            case 1:
                boolean validationSuccessful2;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // This mirrors type 0 with the fields swapped: a blank first name takes the
                    // focus.
                    if (TextUtils.isEmpty(view.firstNameLayout.getEditText().getText())) {
                        view.firstNameLayout.requestFocus();
                    } else {
                        EventBus.getDefault().post(new EditorActionNextEvent(actionId, keyEvent));
                    }
                    validationSuccessful2 = true;
                } else {
                    validationSuccessful2 = false;
                }
                return validationSuccessful2;
            default:
                boolean validationSuccessful3;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // A failed validation posts nothing but still returns true, so the action
                    // stays consumed.
                    if (view.validate()) {
                        EventsKt.post(new EditorActionNextEvent(actionId, keyEvent));
                    }
                    validationSuccessful3 = true;
                } else {
                    validationSuccessful3 = false;
                }
                return validationSuccessful3;
        }
    }

    public RegistrationEditorActionListener(final RegistrationNameView registrationNameView, final int type) {
        this.type = type;
        this.view = registrationNameView;
    }
}
