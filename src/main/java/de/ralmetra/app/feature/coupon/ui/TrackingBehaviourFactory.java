package de.ralmetra.app.feature.coupon.ui;


import kotlin.jvm.functions.Function0;

/**
 * Supplies the default no-op tracking behaviour for the coupon card (0) or the coupon gallery (any other id).
 */
public final class TrackingBehaviourFactory implements Function0 {
    public final int classId;

    public TrackingBehaviourFactory(int classId) {
        this.classId = classId;
    }

    /**
     * Returns a new instance on every call. Reading the unused static field first ensures
     * CouponCardKt or CouponGalleryKt is initialised before the behaviour is built.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Object staticProvidableCompositionLocal = CouponCardKt.getLocalCouponCardStyle();
                return new NoopCouponTrackingBehaviour();
            default:
                Object staticProvidableCompositionLocal2 = CouponGalleryKt.getLocalCouponGalleryTrackingBehavior();
                return new NoOpCouponGalleryTrackingBehavior();
        }
    }
}
