/*
 * Adds family-and-friends codes on top of the remote config repository and delegates everything
 * else to it. Subscribed codes live in the key-value store. `state` joins them with the current
 * config. `subscribe` checks a code against the config, prunes stored codes the config no longer
 * offers, and saves and reports the set only when it changed.
 */
package de.ralmetra.app.core.remoteconfig.impl

import de.ralmetra.toolbox.storage.kvs.put
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import de.ralmetra.app.core.remoteconfig.FamilyAndFriendsRepository
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.app.core.remoteconfig.SubscribeFamilyAndFriendsResult
import de.ralmetra.app.core.remoteconfig.mergeRemoteConfig
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class RsmFamilyAndFriendsRepository(
    private val remoteConfigRepository: RsmRemoteConfigRepository,
    private val kvs: KeyValueStore,
) : FamilyAndFriendsRepository, RemoteConfigRepository by remoteConfigRepository {
    // Remote config with the configs of all subscribed codes merged in, in subscription order.
    override val state: Flow<RemoteConfig> = combine(
        remoteConfigRepository.stateFlow.distinctUntilChanged(),
        kvs.familyAndFriendsSubscribedCodes().distinctUntilChanged()
    ) { config, subscribed ->
        subscribed
            .mapNotNull { subscribedCode -> config.familyAndFriendsCodes.find { it.code == subscribedCode } }
            .fold(config) { acc, code -> mergeRemoteConfig(acc, code.config) }
    }

    /**
     * Returns CodeNotExist when the config lacks the code, AlreadySubscribed when it is already in
     * the pruned set, and Success with the code's unlock message otherwise. Example: stored {A,
     * X}, config offers A and B; subscribe("B") drops X, adds B and writes {A, B}.
     */
    override suspend fun subscribe(code: String): SubscribeFamilyAndFriendsResult {
        val remoteConfig = remoteConfigRepository.state.first()
        // toMutableSet keeps insertion order, so a new code goes last, matching the order in which
        // `state` merges configs.
        val prev = kvs.familyAndFriendsSubscribedCodes().first().toMutableSet()
        var changed = false
        // Drop stored codes that the remote config no longer offers.
        prev.removeIf {
            // Marks the set changed whenever a stale code is dropped, so pruning alone is saved
            // even if the requested code is rejected.
            remoteConfig.familyAndFriendsCodes.none { codeConfig -> codeConfig.code == it }
                .also { changed = changed || it }
        }
        val familyAndFriendsCode = remoteConfig.familyAndFriendsCodes.find { it.code == code }
        val result = if (familyAndFriendsCode != null) {
            if (prev.add(code)) {
                changed = true
                SubscribeFamilyAndFriendsResult.Success(message = familyAndFriendsCode.unlockMessage)
            } else {
                SubscribeFamilyAndFriendsResult.AlreadySubscribed(code)
            }
        } else {
            SubscribeFamilyAndFriendsResult.CodeNotExist(code)
        }
        // Both writes are skipped when nothing changed, for example AlreadySubscribed with no
        // stale codes.
        if (changed) {
            kvs.put(
                "family_and_friends_subscribed_codes",
                prev
            )
            // The property value is the codes joined with ", ", e.g. "A, B", or an empty string
            // once every code was pruned.
            Firebase.analytics.setUserProperty(
                "FamilyAndFriends",
                prev.joinToString()
            )
        }
        return result
    }
}
