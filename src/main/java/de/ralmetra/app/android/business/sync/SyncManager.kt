package de.ralmetra.app.android.business.sync

import javax.inject.Inject
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.storage.kvs.KeyValueStore

/**
 * Orchestrates the synchronization process.
 */
class SyncManager @Inject internal constructor(
    internal val world: World,
    internal val accountInfo: AccountInfo,
    internal val kvs: KeyValueStore,
    internal val syncComponentsHandler: SyncComponentsHandler,
    internal val meta: SyncManagerMeta
)
