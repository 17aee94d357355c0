package de.ralmetra.app.feature.coupon.compat;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }
}
