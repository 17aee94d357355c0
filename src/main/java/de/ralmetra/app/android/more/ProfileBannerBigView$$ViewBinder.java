/*
 * Assigns the ten view fields of a ProfileBannerBigView from a source view and nulls all ten in
 * unbind. Typed fields go through two nested finder.a calls with their id and a field label.
 * amountContainer and redeemedContainer are plain View fields and use a single call. A field added
 * to bind needs a matching line in unbind.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import de.ralmetra.app.android.view.GenderView;

public class ProfileBannerBigView$$ViewBinder<T extends ProfileBannerBigView> implements ButterKnife$ViewBinder<T> {
  @Override public void bind(final ButterKnife$Finder finder, final T target, Object source) {
    target.amountContainer = (View) finder.a(source, 2131493146, "field 'amountContainer'");
    target.amountSaved = (TextView) finder.a((View) finder.a(source, 2131493147, "field 'amountSaved'"), 2131493147, "field 'amountSaved'");
    target.editTestFirstName = (EditText) finder.a((View) finder.a(source, 2131493141, "field 'editTestFirstName'"), 2131493141, "field 'editTestFirstName'");
    target.editTestSecondName = (EditText) finder.a((View) finder.a(source, 2131493142, "field 'editTestSecondName'"), 2131493142, "field 'editTestSecondName'");
    target.genderView = (GenderView) finder.a((View) finder.a(source, 2131493073, "field 'genderView'"), 2131493073, "field 'genderView'");
    target.name = (TextView) finder.a((View) finder.a(source, 2131493140, "field 'name'"), 2131493140, "field 'name'");
    target.redeemedContainer = (View) finder.a(source, 2131493143, "field 'redeemedContainer'");
    target.redeemedCoupons = (TextView) finder.a((View) finder.a(source, 2131493144, "field 'redeemedCoupons'"), 2131493144, "field 'redeemedCoupons'");
    target.redeemedCouponsText = (TextView) finder.a((View) finder.a(source, 2131493145, "field 'redeemedCouponsText'"), 2131493145, "field 'redeemedCouponsText'");
    // viewSwitcher has to be bound before ProfileBannerBigView.changeEditMode runs, since that
    // method calls setDisplayedChild on it.
    target.viewSwitcher = (ViewSwitcher) finder.a((View) finder.a(source, 2131493064, "field 'viewSwitcher'"), 2131493064, "field 'viewSwitcher'");
  }

  /**
   * After unbind, the target's view fields are null. Calling updateView, validate or
   * changeEditMode on it would then throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.amountContainer = null;
    target.amountSaved = null;
    target.editTestFirstName = null;
    target.editTestSecondName = null;
    target.genderView = null;
    target.name = null;
    target.redeemedContainer = null;
    target.redeemedCoupons = null;
    target.redeemedCouponsText = null;
    target.viewSwitcher = null;
  }
}
