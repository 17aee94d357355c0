package de.ralmetra.app.core.consent.impl;

public final class R {
    public static final class string {
    }
}
