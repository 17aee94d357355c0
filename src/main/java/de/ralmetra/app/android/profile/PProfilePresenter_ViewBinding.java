/*
 * Resolves PProfilePresenter's fourteen bound views from the layout and attaches debounced click
 * listeners for birthday, purchase, zip code, logout and regular store. unbind nulls those fields,
 * detaches the five listeners and then hands over to the base binding. A missing id makes the
 * constructor throw, using the description string that names the field or method.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.InterestsView;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PProfilePresenter_ViewBinding extends ProfilePresenter_ViewBinding {
	/**
	 * Cleared in unbind; a null target means the binding was already released.
	 */
	private PProfilePresenter target;

	/**
	 * The five click views are kept here, apart from the target's fields, so unbind can remove
	 * their listeners even for views the presenter doesn't hold.
	 */
	private View regularStoreContainerView;

	private View birthdayContainerView;

	private View logoutView;

	private View purchaseContainerView;

	private View zipCodeContainerView;

	public PProfilePresenter_ViewBinding(final PProfilePresenter target, View source) {
		// The base binding is constructed first, so its lookups run before these.
		super(target, source);

		this.target = target;

		target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
		target.babyworldStatusContainer = Utils.findRequiredViewAsType(source, R.id.babyworldStatusContainer, "field 'babyworldStatusContainer'", FrameLayout.class);
		View view;
		// One lookup serves as both the field and the click source. The listener collapses rapid
		// repeat taps into one call to the presenter method.
		view = Utils.findRequiredView(source, R.id.birthdayContainer, "field 'birthdayContainer' and method 'onBirthdayClick'");
		target.birthdayContainer = view;
		birthdayContainerView = view;
		// Each listener captures the final target parameter, not the field, so clearing
		// this.target doesn't stop it; only removing the listener in unbind does.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBirthdayClick();
			}
		});
		target.birthdayView = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthdayView'", TextView.class);
		target.interestsView = Utils.findRequiredViewAsType(source, R.id.interests_view, "field 'interestsView'", InterestsView.class);
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
		target.mailView = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mailView'", TextView.class);
		target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.purchaseContainer, "field 'purchaseContainer' and method 'onPurchaseClick'");
		target.purchaseContainer = view;
		purchaseContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPurchaseClick();
			}
		});
		target.purchaseSumView = Utils.findRequiredViewAsType(source, R.id.purchaseSum, "field 'purchaseSumView'", TextView.class);
		target.regularStoreTextView = Utils.findRequiredViewAsType(source, R.id.regularStore, "field 'regularStoreTextView'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
		view = Utils.findRequiredView(source, R.id.zipCodeContainer, "field 'zipCodeContainer' and method 'onZipCodeClick'");
		target.zipCodeContainer = view;
		zipCodeContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onZipCodeClick();
			}
		});
		target.zipView = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipView'", TextView.class);
		// The logout and regular store views are only click sources and are not stored on the
		// presenter.
		view = Utils.findRequiredView(source, R.id.logout, "method 'onClickLogout'");
		logoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickLogout();
			}
		});
		view = Utils.findRequiredView(source, R.id.regularStoreContainer, "method 'onClickRegularStore'");
		regularStoreContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRegularStore();
			}
		});
	}

	/**
	 * Throws on a second call. Otherwise it detaches the target, releases this level's fields and
	 * listeners, and finally lets the base binding release its own.
	 */
	@Override
	public void unbind() {
		PProfilePresenter target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.avatarView = null;
		target.babyworldStatusContainer = null;
		target.birthdayContainer = null;
		target.birthdayView = null;
		target.interestsView = null;
		target.loadingView = null;
		target.mailView = null;
		target.nameView = null;
		target.purchaseContainer = null;
		target.purchaseSumView = null;
		target.regularStoreTextView = null;
		target.scrollView = null;
		target.zipCodeContainer = null;
		target.zipView = null;

		// Removing the listeners drops the anonymous classes that hold the target, so the views no
		// longer reference the presenter.
		birthdayContainerView.setOnClickListener(null);
		birthdayContainerView = null;
		purchaseContainerView.setOnClickListener(null);
		purchaseContainerView = null;
		zipCodeContainerView.setOnClickListener(null);
		zipCodeContainerView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
		regularStoreContainerView.setOnClickListener(null);
		regularStoreContainerView = null;

		super.unbind();
	}
}
