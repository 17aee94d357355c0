/*
 * Randomizes clause order by shuffling clauses before delegating to the inherited g; j appends a
 * ClauseData to that same list.
 */
package kotlinx.coroutines.selects

import kotlin.PublishedApi

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    override suspend fun g(): Any? {
        clauses.shuffle()
        return super.g()
    }

    override fun SelectClause1<*>.j(block: suspend (Any?) -> R) {
        clauses.add(ClauseData(d(), a(), c(), null, block as Any, b()))
    }
}
