package de.ralmetra.designsystem;

public final class R {
    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class plurals {
    }

    public static final class string {
    }
}
