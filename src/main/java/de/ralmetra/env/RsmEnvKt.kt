/*
 * Marks only the debug and internal test environments as internal.
 */
@file:JvmName("RsmEnvKt")

package de.ralmetra.env

fun RsmEnv.isInternalEnv(): Boolean = when (this) {
    RsmEnv.DEBUG, RsmEnv.TEST_INTERNAL -> true
    RsmEnv.TEST_EXTERNAL, RsmEnv.PRODUCTION -> false
}
