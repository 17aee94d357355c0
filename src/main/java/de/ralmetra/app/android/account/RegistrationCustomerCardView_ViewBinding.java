/*
 * Binds RegistrationCustomerCardView's gender, name, registration date and birthday text views by
 * id, and clears them in unbind. Each lookup throws an exception naming the field if its view is
 * missing or is not a TextView, so a mismatch with the layout shows up as soon as the binding is
 * made.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegistrationCustomerCardView_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private RegistrationCustomerCardView target;

  @UiThread
  public RegistrationCustomerCardView_ViewBinding(RegistrationCustomerCardView target, View source) {
    this.target = target;

    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.registration__customercard_gender_text, "field 'genderTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.registration__customercard_name_text, "field 'nameTextView'", TextView.class);
    target.registrationDate = Utils.findRequiredViewAsType(source, R.id.registration__customercard_registration_date_text, "field 'registrationDate'", TextView.class);
    target.birthdayTextView = Utils.findRequiredViewAsType(source, R.id.registration__customercard_birthday_text, "field 'birthdayTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCustomerCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.genderTextView = null;
    target.nameTextView = null;
    target.registrationDate = null;
    target.birthdayTextView = null;
  }
}
