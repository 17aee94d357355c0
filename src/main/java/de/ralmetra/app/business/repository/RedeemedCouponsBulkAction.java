/*
 * Kotlin Function2 adapter: the response is captured at construction, and each invoke call writes
 * two fixed keys into the Bulk it receives and returns Unit.
 */
package de.ralmetra.app.business.repository;

import de.ralmetra.app.web.coupon.model.RedeemedCouponsResponseDto;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Writes the absolute saved amounts of the redeemed coupons response into the key-value store bulk. */
public final class RedeemedCouponsBulkAction implements Function2 {
    /**
     * Captured once; every invoke reads from this same response.
     */
    public final RedeemedCouponsResponseDto response;

    public RedeemedCouponsBulkAction(RedeemedCouponsResponseDto redeemedCouponsResponseDto) {
        this.response = redeemedCouponsResponseDto;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Raw casts: arguments of other types throw ClassCastException before anything is written.
        KeyValueStore.Bulk bulk = (KeyValueStore.Bulk) o;
        Set set = (Set) o1;
        RedeemedCouponsResponseDto redeemedCouponsResponseDto = this.response;
        // Math.abs stores magnitudes; for example, a total of -12.5 becomes 12.5.
        bulk.putDouble("redeemed_total_amount_saved", Math.abs(redeemedCouponsResponseDto.getTotalAmountSaved()));
        bulk.putDouble("redeemed_total_amount_saved_signup", Math.abs(redeemedCouponsResponseDto.getTotalAmountSavedSinceSignup()));
        return Unit.INSTANCE;
    }
}
