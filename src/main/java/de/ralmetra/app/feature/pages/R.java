package de.ralmetra.app.feature.pages;

public final class R {
}
