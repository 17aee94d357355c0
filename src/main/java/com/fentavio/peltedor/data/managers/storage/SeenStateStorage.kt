package com.fentavio.peltedor.data.managers.storage

import android.content.Context
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem

internal class SeenStateStorage(context: Context) : KeyValueStorage(context = context, prefsName = "stryly-seen-state") {

    /**
     * Writes true only for seen stories whose key is absent, so stored values, even false, are
     * never overwritten. For example, prefix "A", group 3, story 7 gives "A_3_7"; with no prefix
     * it gives "3_7".
     */
    fun initSeenKeys(list: List<PeltedorGroupItem>) {
        list.forEach { peltedorGroupItem ->
            peltedorGroupItem.stories.forEach { storyItem: StoryItem ->
                val seenKey = seenKey(peltedorGroupItem, storyItem)
                if (storyItem.seen && !preferences.contains(seenKey)) {
                    putValue(seenKey, true)
                }
            }
        }
    }

    /** Marks [storyItem] of [peltedorGroupItem] as seen, in the data and in storage. */
    fun saveSeen(peltedorGroupItem: PeltedorGroupItem, storyItem: StoryItem) {
        storyItem.seen = true
        putValue(seenKey(peltedorGroupItem, storyItem), true)
    }

    /**
     * Sets the seen flags of the stories of [list] from storage; a group is seen once all its
     * stories are.
     */
    fun applySeenStates(list: List<PeltedorGroupItem>) {
        initSeenKeys(list)
        list.forEach { peltedorGroupItem ->
            peltedorGroupItem.stories.forEach { storyItem ->
                storyItem.seen = preferences.getBoolean(seenKey(peltedorGroupItem, storyItem), false)
            }
            peltedorGroupItem.seen = peltedorGroupItem.stories.isNotEmpty() && peltedorGroupItem.stories.all { it.seen }
        }
    }

    // Optional per-group prefix, joined to the key with "_"
    private fun seenKey(peltedorGroupItem: PeltedorGroupItem, storyItem: StoryItem): String =
        peltedorGroupItem.keyPrefix.value?.let { "${it}_" }.orEmpty() + "${peltedorGroupItem.id}_${storyItem.id}"
}
