package de.ralmetra.app.integration.dorsalin.impl

/**
 * Provides an [DorsalinConfig].
 */
public interface ProvideDorsalinConfig
