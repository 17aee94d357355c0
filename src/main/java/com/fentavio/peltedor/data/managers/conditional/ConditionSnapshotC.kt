package com.fentavio.peltedor.data.managers.conditional

import kotlin.jvm.internal.Ref

/**
 * Stores a deep copy of the given condition map in [resultRef].
 *
 * @param resultRef receives the copied map
 */
internal class ConditionSnapshotC(
    private val resultRef: Ref.ObjectRef<Map<String, ConditionalInteractive>>
) : (Map<String, ConditionalInteractive>) -> Unit {
    /**
     * Replaces the referenced map with a new one whose keys are shared and whose values are deep
     * copies.
     */
    override fun invoke(conditionMap: Map<String, ConditionalInteractive>) {
        // Deep‐copy so that later changes in `interactiveCache` don’t alter `resultRef.element`
        resultRef.element = conditionMap
            .mapValues { (_, interactive) -> interactive.deepCopy() }
            .toMutableMap()
    }
}
