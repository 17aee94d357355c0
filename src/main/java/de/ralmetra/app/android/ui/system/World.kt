package de.ralmetra.app.android.ui.system

import de.ralmetra.app.android.di.Current

interface World {
    fun appCurrent(): Current

    interface App

    fun localeTag(): String

    fun connectionCurrent(): Current

    interface Connection

    fun batteryCurrent(): Current

    interface Battery

    fun permissionCurrent(): Current

    interface Permission {
        /**
         * The signature needs at least one permission name; any further names go in the vararg.
         */
        fun hasPermissions(permission: String, vararg permissions: String): Boolean
    }
}
