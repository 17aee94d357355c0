package de.ralmetra.app.core.consent.impl.wiring;

public final class R {
}
