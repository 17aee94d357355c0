package de.ralmetra.app.core.remoteconfig

/**
 * The remote config with the configs of the subscribed Family & Friends codes merged in.
 */
interface FamilyAndFriendsRepository : RemoteConfigRepository {
    suspend fun subscribe(code: String): SubscribeFamilyAndFriendsResult
}
