/*
 * Keeps a shared map from condition key to its type, reaction and gated stories, and uses it to
 * set story eligibility. loadConditions fills the map from the displayed stories, restores
 * reactions from storage by type and evaluates every story. applySelection re-evaluates only the
 * stories tied to one key. evaluateConditions reads a deep copy, so it never changes shared
 * entries.
 */
package com.fentavio.peltedor.data.managers.conditional

import android.content.Context
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.storage.KeyValueStorage
import com.fentavio.peltedor.util.SynchronizedRef

/**
 * Links conditions to the stories they affect, restores the stored poll and quiz
 * reactions and marks stories as eligible according to their conditions.
 */
internal class ConditionalManager(context: Context) {

    /**
     * Lazy, so a storage is opened only when loadConditions reads a key of its type.
     */
    private val pollStorage by lazy { KeyValueStorage(context, "stryly-poll-results") }
    private val quizStorage by lazy { KeyValueStorage(context, "stryly-quiz-results") }
    private val imageQuizStorage by lazy { KeyValueStorage(context, "stryly-image-quiz-results") }
    /**
     * Keyed by condition key; only loadConditions replaces it, and the other methods just read
     * copies.
     */
    private val interactiveCache: SynchronizedRef<MutableMap<String, ConditionalInteractive>> =
        SynchronizedRef(mutableMapOf())

    /**
     * A null key, or a key not in the cache, leaves every story unchanged.
     */
    fun applySelection(key: String?, displayedGroups: List<PeltedorGroupItem>) {
        var interactiveCacheSnapshot: Map<String, ConditionalInteractive> = mutableMapOf()
        interactiveCache.let { conditionMap ->

            interactiveCacheSnapshot = conditionMap
                .mapValues { (_, interactive) -> interactive.deepCopy() }
                .toMutableMap()
        }

        val interactive = key?.let { interactiveCacheSnapshot[it] }

        interactive?.let {
            // Affected stories missing from displayedGroups, matched by group id then story id,
            // are skipped.
            it.affectedStories.forEach { affectedStory ->
                val group = displayedGroups.firstOrNull { it.id == affectedStory.groupId }
                val story = group?.stories?.firstOrNull { it.id == affectedStory.storyId }
                story?.let {
                    evaluateConditions(it)
                }
            }
        }
    }

    /**
     * Builds the interactive cache from the conditions of the displayed stories,
     * applies the stored reactions, then evaluates every displayed story.
     */
    fun loadConditions(displayedGroups: List<PeltedorGroupItem>?) {
        // Starts from a copy of the current cache, so keys from earlier loads keep their entries.
        var interactiveCacheSnapshot: MutableMap<String, ConditionalInteractive> = mutableMapOf()
        interactiveCache.let { conditionMap ->
            interactiveCacheSnapshot = conditionMap
                .mapValues { (_, interactive) -> interactive.deepCopy() }
                .toMutableMap()
        }

        displayedGroups?.forEach { group ->
            group.stories.forEach { story ->
                story.conditions?.forEach { conditionRuleSet ->
                    conditionRuleSet.forEach { condition ->
                        if (interactiveCacheSnapshot.containsKey(condition.key).not()) {
                            // A new key takes its type from the condition's value and has no
                            // reaction yet; an existing key keeps its first type.
                            interactiveCacheSnapshot[condition.key] = ConditionalInteractive(condition.value, null, LinkedHashSet())
                        }
                        // StoryIndex is a data class, so a story listed twice under one key is
                        // stored once.
                        interactiveCacheSnapshot[condition.key]?.affectedStories?.add(
                            StoryIndex(group.id, story.id)
                        )
                    }
                }
            }
        }

        interactiveCache.value = interactiveCacheSnapshot

        // Only the three known types get a reaction here; any other type keeps its current one.
        interactiveCacheSnapshot.forEach { (key, interactive) ->
            when (interactive.type) {
                "poll" -> interactive.reaction =
                    when (pollStorage.getValue(key) as? Boolean) {
                        // A stored true becomes reaction 0 and false becomes 1, so a condition
                        // expecting index 0 is met only by true; a missing or non-Boolean value
                        // gives null.
                        true -> 0
                        false -> 1
                        else -> null
                    }

                "quiz" -> interactive.reaction =
                    quizStorage.getValue(key) as? Int

                "image_quiz" -> interactive.reaction =
                    imageQuizStorage.getValue(key) as? Int
            }
        }

        // Stores the map with restored reactions while holding the ref's lock.
        synchronized(interactiveCache) {
            interactiveCache.value = interactiveCacheSnapshot
        }

        // With an empty cache or null groups, every story keeps its previous eligibility.
        if (interactiveCache.value.isNotEmpty() && displayedGroups != null) {
            displayedGroups.forEach { group ->
                val stories = group.stories
                stories.forEach { story ->
                    evaluateConditions(story)
                }
            }
        }
    }

    /**
     * Marks a story as eligible when every condition set has at least one met condition.
     */
    fun evaluateConditions(story: StoryItem?): Boolean {
        if (story == null) return false
        var interactiveCacheSnapshot: Map<String, ConditionalInteractive> = mutableMapOf()

        interactiveCache.let { conditionMap ->
            interactiveCacheSnapshot = conditionMap
                .mapValues { (_, interactive) -> interactive.deepCopy() }
                .toMutableMap()
        }

        // A story with null conditions stays eligible.
        story.isEligible = true

        story.conditions?.let {
            it.forEach { evaluationSet ->
                evaluationSet.forEach { evaluation ->
                    val expectation = evaluation.expected.index
                    val interactive = interactiveCacheSnapshot[evaluation.key]
                    // isMet is rewritten on every condition; an unknown key or null reaction
                    // counts as unmet.
                    evaluation.isMet = interactive != null &&
                            interactive.reaction != null &&
                            expectation == interactive.reaction
                }
                // Sets are ANDed, conditions within a set ORed: for [[met, unmet], [unmet]] the
                // first set keeps true, the second makes it false; an empty set also makes it
                // false.
                story.isEligible = story.isEligible && evaluationSet.isNotEmpty() && evaluationSet.any { it.isMet }
            }
        }
        return story.isEligible
    }
}
