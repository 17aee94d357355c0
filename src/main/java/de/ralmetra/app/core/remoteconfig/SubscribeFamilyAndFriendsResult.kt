/*
 * Subscription outcomes: already-subscribed and nonexistent results carry the code, while success
 * carries a message.
 */
package de.ralmetra.app.core.remoteconfig

sealed interface SubscribeFamilyAndFriendsResult {
    data class AlreadySubscribed(val code: String) : SubscribeFamilyAndFriendsResult

    data class CodeNotExist(val code: String) : SubscribeFamilyAndFriendsResult

    data class Success(val message: String) : SubscribeFamilyAndFriendsResult
}
