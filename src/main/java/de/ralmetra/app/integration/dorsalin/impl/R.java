package de.ralmetra.app.integration.dorsalin.impl;

public final class R
{
}
