package de.ralmetra.app.integration.dorsalin;

public final class R
{
}
