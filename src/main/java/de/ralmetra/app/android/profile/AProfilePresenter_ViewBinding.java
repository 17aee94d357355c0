/*
 * Connects AProfilePresenter to its layout by looking up the background image and the register
 * button by id and sending register clicks to onRegisterClick. unbind undoes both, after which the
 * binding can't be used again.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AProfilePresenter_ViewBinding extends ProfilePresenter_ViewBinding {
	private AProfilePresenter target;

	private View registerView;

	public AProfilePresenter_ViewBinding(final AProfilePresenter target, View source) {
		super(target, source);

		this.target = target;

		target.bgImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'bgImage'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
		registerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRegisterClick();
			}
		});
	}

	/**
	 * Throws if the binding was already released. Otherwise it clears its own references and
	 * listener before the base binding releases the inherited ones.
	 */
	@Override
	public final void unbind() {
		AProfilePresenter target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.bgImage = null;

		registerView.setOnClickListener(null);
		registerView = null;
		super.unbind();
	}
}
