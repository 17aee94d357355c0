/*
 * Stores the "seen" state of shopping list positions as a key-value store set of unseen position
 * ids (as strings), and decides whether a local position matches a sync DTO. A position counts as
 * seen unless its id is in the set; marking it seen removes the id, and marking it unseen adds it.
 * ShoppingManager calls these suspend functions through runBlocking.
 */
package de.ralmetra.app.android.business.shopping

import javax.inject.Inject
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.flow.firstOrNull

class ShoppingManagerCompat @Inject constructor(
    val shoppingDataStorage: ShoppingDataStorage,
    val kvs: KeyValueStore,
) {

    companion object {
        /**
         * Stored data lives under this exact key, spelling included; renaming it would lose all
         * saved unseen ids.
         */
        private const val PREF_UNSEEN_SHOPPING_LIST_POSITIONS = "unseenShoppingListPositons"

        /**
         * EANs must be equal, and two null EANs count as equal. Titles compare case-insensitively
         * after replacing "ß" with "ss", with null read as "". For example, "Weißbrot" matches
         * "WEISSBROT". The non-short-circuit and evaluates both sides.
         */
        @JvmStatic
        fun isSamePosition(position: ShoppingList.Position, positionSync: PositionSyncDto) =
            (position.ean == positionSync.ean) and
                ((position.title ?: "").replace("ß", "ss").equals(
                        (positionSync.title ?: "").replace("ß", "ss"), ignoreCase = true))
    }

    /**
     * Reads only the first emission. A missing set, or no emission at all, counts as seen.
     */
    internal suspend fun isPositionSeen(positionId: Long): Boolean =
        !(kvs.observeStringSet(PREF_UNSEEN_SHOPPING_LIST_POSITIONS).firstOrNull()
            ?.contains(positionId.toString()) ?: false)

    /**
     * Reads the current set, copies it, adds or removes the id, and writes it back. An empty
     * result is written as null. For example, with {"7"}, setPositionSeen(7, true) writes null.
     */
    internal suspend fun setPositionSeen(positionId: Long, isSeen: Boolean) {
        kvs.putStringSet(
            PREF_UNSEEN_SHOPPING_LIST_POSITIONS,
            (kvs.observeStringSet(PREF_UNSEEN_SHOPPING_LIST_POSITIONS).firstOrNull()?.toMutableSet()
                ?: LinkedHashSet())
                .apply { if (isSeen) remove(positionId.toString()) else add(positionId.toString()) }
                .takeIf(Set<String>::isNotEmpty)
        )
    }
}
