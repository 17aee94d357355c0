/*
 * Declares the savings repository contract, which adds nothing beyond SyncComponent.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent

interface SavingsRepository : SyncComponent
