package de.ralmetra.app.android.models;

public final class R {}
