/*
 * Sealed marker type, implemented here by FamilyAndFriendsConfig, within this package and module.
 */
package de.ralmetra.app.core.remoteconfig

sealed interface BaseRemoteConfig
