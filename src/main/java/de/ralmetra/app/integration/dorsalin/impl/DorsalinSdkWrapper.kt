package de.ralmetra.app.integration.dorsalin.impl

/**
 * Wrapper around calls to the Dorsalin SDK.
 */
internal interface DorsalinSdkWrapper
