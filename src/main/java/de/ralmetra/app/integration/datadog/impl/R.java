package de.ralmetra.app.integration.datadog.impl;

public final class R
{
}
