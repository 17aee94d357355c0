package de.ralmetra.app.feature.pages.impl.impl;

public final class R {
}
