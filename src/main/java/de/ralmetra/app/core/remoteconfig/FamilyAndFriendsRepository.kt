package de.ralmetra.app.core.remoteconfig

/**
 * Declares no members, so it constrains implementations only by type.
 */
interface FamilyAndFriendsRepository
