package de.ralmetra.app.core.remoteconfig.impl.wiring;

public final class R {
}
