package de.ralmetra.app.integration.firebaseperformance;

public final class R
{
}
