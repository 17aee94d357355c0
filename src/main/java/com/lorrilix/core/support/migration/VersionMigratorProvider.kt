package com.lorrilix.core.support.migration

object VersionMigratorProvider {
    /**
     * The migrator run at SDK setup; the host may assign one with its own migration actions.
     */
    @JvmStatic
    var versionMigrator: VersionMigrator = VersionMigrator()
}
