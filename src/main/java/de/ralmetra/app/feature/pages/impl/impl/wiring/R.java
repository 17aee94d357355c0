package de.ralmetra.app.feature.pages.impl.impl.wiring;

public final class R {
}
