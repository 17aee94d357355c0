/*
 * Binds BProfilePresenter's container, resend button and success text on top of the views its
 * parent binding resolves. Resend clicks go to onResendMailClick.
 */
package de.ralmetra.app.android.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BProfilePresenter_ViewBinding extends PProfilePresenter_ViewBinding {
	private BProfilePresenter target;

	private View resendMailView;

	public BProfilePresenter_ViewBinding(final BProfilePresenter target, View source) {
		super(target, source);

		this.target = target;

		target.container = Utils.findRequiredView(source, R.id.bkonto_container, "field 'container'");
		View view;
		// One lookup serves as both the field and the click source. The view is also kept here so
		// unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.resend_mail, "field 'resendMailButton' and method 'onResendMailClick'");
		target.resendMailButton = view;
		resendMailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onResendMailClick();
			}
		});
		target.textSuccess = Utils.findRequiredView(source, R.id.text_success, "field 'textSuccess'");
	}

	/**
	 * Clears this level's fields and listener first, then lets the parent binding release the
	 * inherited views. A second call throws.
	 */
	@Override
	public final void unbind() {
		BProfilePresenter target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.container = null;
		target.resendMailButton = null;
		target.textSuccess = null;

		resendMailView.setOnClickListener(null);
		resendMailView = null;

		super.unbind();
	}
}
