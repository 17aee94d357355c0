/*
 * Maps each PromotionV2 to the result of PromotionDataStorageKt.rxDeletePromotion, using the data
 * storage of the PromotionManager given at construction.
 */
package de.ralmetra.app.android.business.promotion;

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;

import java.util.function.Function;

public final class PromotionDeleteMapper implements Function {
    public final PromotionManager manager;

    @Override
    public final Object apply(Object p1) {
        // Any input that is not a PromotionV2 throws ClassCastException here.
        PromotionV2 promotion = (PromotionV2) p1;
        PromotionDataStorage dataStorage = manager.dataStorage;
        return PromotionDataStorageKt.rxDeletePromotion(dataStorage, promotion);
    }

    public PromotionDeleteMapper(PromotionManager manager) {
        super();
        this.manager = manager;
    }
}
