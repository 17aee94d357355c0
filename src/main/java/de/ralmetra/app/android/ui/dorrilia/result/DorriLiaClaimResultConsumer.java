/*
 * Serves as either the success or the error callback of the presenter's coupon lookup, depending
 * on kind. On success it shows the coupon by its id on the presenter's view. On error it logs the
 * throwable with its message and closes that view. Both paths reach the view through the
 * presenter's display field.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import de.ralmetra.app.android.models.coupon.Coupon;

import io.reactivex.functions.Consumer;

import java.util.Optional;

import timber.log.Timber;

public final class DorriLiaClaimResultConsumer implements Consumer {
	// 0 handles the loaded coupon, any other value the loading error
	public final int kind;
	public final DorriLiaClaimResultPresenter presenter;

	public DorriLiaClaimResultConsumer(DorriLiaClaimResultPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			// The Optional must be present here, because get() on an empty Optional throws inside
			// the callback.
			case 0: {
				((DorriLiaClaimResultView) this.presenter.display).showCoupon(((Coupon) ((Optional) obj).get()).getId());
				return;
			}
			default: {
				Timber.e((Throwable) obj, "Loading lottery coupon failed: %s", ((Throwable) obj).getMessage());
				((DorriLiaClaimResultView) this.presenter.display).close();
				return;
			}
		}
	}
}
