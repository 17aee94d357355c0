package de.ralmetra.app.feature.product;

public final class R {}
