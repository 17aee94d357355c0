package de.ralmetra.app.integration.firebaseperformance.impl.wiring;

public final class R {}
