package de.ralmetra.app.core.consent;

public final class R {
}
