package de.ralmetra.app.browser;

public final class R {

    public static final class string {
    }

}
