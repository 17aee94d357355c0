/*
 * Binds ten ProfileDetailView fields to views found by resource id in the inflated layout, and
 * routes clicks on three of them to the target's handler methods. unbind clears the same ten
 * fields.
 */
package de.ralmetra.app.android.account;

import android.view.View;

import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class ProfileDetailView$$ViewBinder<T extends ProfileDetailView> implements ButterKnife.ViewBinder<T> {
	/**
	 * target is final so the anonymous click listeners below can call back into it.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The local view holds each view that needs a click listener right after it is bound.
		target.babyWorldContainer = view = (View) finder.a(source, R.id.account_profile__babyworld_container, "field 'babyWorldContainer'");
      target.babyWorldInfo = (android.widget.TextView) finder.a((View) finder.a(source, R.id.account_profile__babyworld_info, "field 'babyWorldInfo'"), R.id.account_profile__babyworld_info, "field 'babyWorldInfo'");
      target.babyWorldLayout = view = (android.view.View) finder.a(source, R.id.account_profile__babyworld_layout, "field 'babyWorldLayout' and method 'onClickBabyWorld'");
      // Clicks on the baby-world row are forwarded to target.onClickBabyWorld.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClickBabyWorld();
        }
      });
      target.birthdayText = (android.widget.TextView) finder.a((View) finder.a(source, R.id.account_profile__birthday_text, "field 'birthdayText'"), R.id.account_profile__birthday_text, "field 'birthdayText'");
      target.interestsView = (de.ralmetra.app.android.view.InterestsView) finder.a((View) finder.a(source, R.id.account_profile__interests_view, "field 'interestsView'"), R.id.account_profile__interests_view, "field 'interestsView'");
      // The logout button's click opens the confirmation dialog in target.onClickLogout.
      target.logoutButton = view = (android.view.View) finder.a(source, R.id.account_profile__logout, "field 'logoutButton' and method 'onClickLogout'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClickLogout();
        }
      });
      target.mail = (android.widget.TextView) finder.a((View) finder.a(source, R.id.account_profile__mail, "field 'mail'"), R.id.account_profile__mail, "field 'mail'");
      // The birthday row's click leads to the date picker through target.onClickBirthday.
      target.birthdayLayout = view = (android.view.View) finder.a(source, R.id.account_profile__birthday_layout, "field 'birthdayLayout' and method 'onClickBirthday'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClickBirthday();
        }
      });
		target.mailContainer = view = (View) finder.a(source, R.id.account_profile__mail_container, "field 'mailContainer'");
		target.birthdayContainer = view = (View) finder.a(source, R.id.account_profile__birthday_container, "field 'birthdayContainer'");
	}

	/**
	 * Nulls every field set in bind. The click listeners stay on the views themselves.
	 */
	@Override public void unbind(final T target) {
		target.babyWorldContainer = null;
		target.babyWorldInfo = null;
		target.babyWorldLayout = null;
		target.birthdayText = null;
		target.interestsView = null;
		target.logoutButton = null;
		target.mail = null;
		target.birthdayLayout = null;
		target.mailContainer = null;
		target.birthdayContainer = null;
	}
}
