package de.ralmetra.app.integration.datadog;

public final class R
{
}
