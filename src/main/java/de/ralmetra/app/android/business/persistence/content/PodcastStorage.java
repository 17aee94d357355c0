/*
 * Storage contract for Podcast, adding nothing to the generic Storage interface.
 */
package de.ralmetra.app.android.business.persistence.content;

import de.ralmetra.app.android.business.persistence.Storage;

public interface PodcastStorage extends Storage<Podcast> {
}
