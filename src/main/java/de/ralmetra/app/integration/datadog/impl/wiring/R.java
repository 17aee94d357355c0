package de.ralmetra.app.integration.datadog.impl.wiring;

public final class R
{
}
