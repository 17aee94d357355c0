/*
 * Forwards a nullable Long to the receiver's updateDurationText; only the receiver is kept, and it
 * must be a ReelsGroupView.
 */
package com.fentavio.peltedor.zentabex.group

internal class LongArgFunctionReference(
    @Suppress("unused") arity: Int,
    private val receiver: Any?,
    @Suppress("unused") owner: Class<out Any>?,
    @Suppress("unused") name: String,
    @Suppress("unused") signature: String,
    @Suppress("unused") flags: Int
) : Function1<Long?, Unit> {

    /**
     * A receiver of any other type makes this cast throw.
     */
    override fun invoke(p1: Long?) {
        (receiver as ReelsGroupView).updateDurationText(p1)
    }
}
