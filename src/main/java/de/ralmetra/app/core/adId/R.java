package de.ralmetra.app.core.adId;

public final class R {
}
