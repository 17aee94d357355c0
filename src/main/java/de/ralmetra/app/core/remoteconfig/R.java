package de.ralmetra.app.core.remoteconfig;

public final class R {
}
