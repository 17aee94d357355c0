/*
 * Enumerates five download states, from ONLINE through DOWNLOADED, DOWNLOADING and EXTRACTING to
 * REQUESTED.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public enum DownloadStatus {
	  ONLINE,
	  DOWNLOADED,
	  DOWNLOADING,
	  EXTRACTING,
	  REQUESTED
}
