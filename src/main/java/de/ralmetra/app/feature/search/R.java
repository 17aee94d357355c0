package de.ralmetra.app.feature.search;

public final class R
{
}
