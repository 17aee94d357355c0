/*
 * Binds four TextView fields of RegistrationCustomerCardView by resource id from the inflated card
 * layout, and unbind sets those same four fields back to null.
 */
package de.ralmetra.app.android.account;

import android.view.View;

import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class RegistrationCustomerCardView$$ViewBinder<T extends RegistrationCustomerCardView> implements ButterKnife.ViewBinder<T> {
  /**
   * The card's text fields are bound here with no click handlers, since the card only displays
   * values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.genderTextView = (android.widget.TextView) finder.a((View) finder.a(source, R.id.registration__customercard_gender_text, "field 'genderTextView'"), R.id.registration__customercard_gender_text, "field 'genderTextView'");
    target.nameTextView = (android.widget.TextView) finder.a((View) finder.a(source, R.id.registration__customercard_name_text, "field 'nameTextView'"), R.id.registration__customercard_name_text, "field 'nameTextView'");
    target.registrationDate = (android.widget.TextView) finder.a((View) finder.a(source, R.id.registration__customercard_registration_date_text, "field 'registrationDate'"), R.id.registration__customercard_registration_date_text, "field 'registrationDate'");
    target.birthdayTextView = (android.widget.TextView) finder.a((View) finder.a(source, R.id.registration__customercard_birthday_text, "field 'birthdayTextView'"), R.id.registration__customercard_birthday_text, "field 'birthdayTextView'");
  }

  /**
   * Clears each field set in bind so the view no longer references the bound TextViews.
   */
  @Override public void unbind(final T target) {
    target.genderTextView = null;
    target.nameTextView = null;
    target.registrationDate = null;
    target.birthdayTextView = null;
  }
}
