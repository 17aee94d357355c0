/*
 * Reports whether catalogs load successfully by running a full load.
 */
package de.ralmetra.app.android.domain.shopping

suspend fun GetCatalogs.isAvailable(): Boolean = invoke().isRight()
