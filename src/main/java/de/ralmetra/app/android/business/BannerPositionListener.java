package de.ralmetra.app.android.business;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one value of a payload's coupon, selected by {@code kind}.
 */
public final class BannerPositionListener implements Function0 {

	public final int kind;
	public final DorriLiaPayload payload;

	public BannerPositionListener(final DorriLiaPayload payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		// Kinds 0 to 3 pick headline (title), subline (subtitle), description and legal note. Any
		// other kind, negative ones included, gives the voucher code, the coupon's EAN.
		switch (kind) {
			case 0:
				return payload.getCoupon().getTitle();
			case 1:
				return payload.getCoupon().getSubTitle();
			case 2:
				return payload.getCoupon().getDescription();
			case 3:
				return payload.getCoupon().getLegalNote();
			default:
				return payload.getCoupon().getEan();
		}
	}

}
