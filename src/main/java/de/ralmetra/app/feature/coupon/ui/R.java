package de.ralmetra.app.feature.coupon.ui;

public final class R {

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class string {
    }
}
