package de.ralmetra.app.integration.firebaseperformance.impl;

public final class R
{
}
