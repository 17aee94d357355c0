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
            // Optional per-group prefix, joined to the key with "_"
            val abKeyPrefix = peltedorGroupItem.keyPrefix.value?.let { "${it}_" }
            peltedorGroupItem.stories.forEach { storyItem: StoryItem ->
                val seenKey = abKeyPrefix.orEmpty() + "${peltedorGroupItem.id}_${storyItem.id}"
                if (storyItem.seen && !preferences.contains(seenKey)) {
                    putValue(seenKey, true)
                }
            }
        }
    }
}
