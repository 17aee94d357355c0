package de.ralmetra.app.feature.coupon;

public final class R {
}
