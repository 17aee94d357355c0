package de.ralmetra.app.integration.dorsalin.impl.wiring;

public final class R
{
}
