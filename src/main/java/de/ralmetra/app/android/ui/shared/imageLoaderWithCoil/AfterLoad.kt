/*
 * Declares a memberless sealed interface, which Builder implements.
 */
package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil

sealed interface AfterLoad
