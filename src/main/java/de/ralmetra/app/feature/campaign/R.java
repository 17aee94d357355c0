package de.ralmetra.app.feature.campaign;

public final class R {
    public static final class plurals {
    }

    public static final class string {
    }
}
