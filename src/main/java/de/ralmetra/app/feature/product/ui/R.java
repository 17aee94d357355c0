package de.ralmetra.app.feature.product.ui;

public final class R {
    public static final class drawable {}

    public static final class string {}
}
