/*
 * Supplies the Dorsalin configuration on demand through a suspending invoke operator.
 */
package de.ralmetra.app.integration.dorsalin.impl

/**
 * Provides an [DorsalinConfig].
 */
public interface ProvideDorsalinConfig {
    public suspend operator fun invoke(): DorsalinConfig
}
