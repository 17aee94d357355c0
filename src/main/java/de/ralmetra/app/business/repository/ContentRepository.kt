/*
 * Declares a repository type that adds nothing to the SyncComponent contract.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent

interface ContentRepository : SyncComponent
