/*
 * Turns the model's parcelled coupons back into a new ArrayList of CouponDisplayModel that keeps
 * the source order. Both branches run the same unwrap loop and differ only in which getter of the
 * model supplies the source list. Each invoke reads the model again, so the result reflects the
 * model's coupons at call time.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Parcelable;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.parceler.Parcels;

/**
 * Unwraps the parcelled coupons of the model; {@link #caseId} 0 takes the filtered coupons,
 * any other value the coupons without category filter.
 */
public final class CouponGalleryBlockUpdate implements Function0 {
    public final int caseId;
    public final CouponsSearchResultModel model;

    public CouponGalleryBlockUpdate(CouponsSearchResultModel model, int caseId) {
        this.caseId = caseId;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                Object coupons = this.model.getParcelableCoupons();
                // Presized to the source size when the source is a Collection, and to 10
                // otherwise; an empty source gives an empty list.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) coupons, 10));
                Iterator iterator = ((Iterable) coupons).iterator();
                while (iterator.hasNext()) {
                    // Parcels.unwrap recovers the CouponDisplayModel held in each Parcelable
                    // wrapper; an element that is not Parcelable fails the cast.
                    list.add((CouponDisplayModel) Parcels.unwrap((Parcelable) iterator.next()));
                }
                return list;
            }
            default: {
                // Same loop as above, only over the coupons that skip the category filter.
                Object coupons = this.model.getParcelableCouponsWithoutCategoryFilter();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) coupons, 10));
                Iterator iterator = ((Iterable) coupons).iterator();
                while (iterator.hasNext()) {
                    list.add((CouponDisplayModel) Parcels.unwrap((Parcelable) iterator.next()));
                }
                return list;
            }
        }
    }
}
