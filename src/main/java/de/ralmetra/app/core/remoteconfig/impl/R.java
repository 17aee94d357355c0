package de.ralmetra.app.core.remoteconfig.impl;

public final class R {
}
