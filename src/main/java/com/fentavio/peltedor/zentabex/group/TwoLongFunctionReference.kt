/*
 * Forwards two Long values, in order, to the receiver's updatePlayTime. The other constructor
 * arguments are discarded, and the receiver must be a ReelsGroupView.
 */
package com.fentavio.peltedor.zentabex.group

internal class TwoLongFunctionReference(
    @Suppress("unused") arity: Int,
    private val receiver: Any?,
    @Suppress("unused") owner: Class<out Any>?,
    @Suppress("unused") name: String,
    @Suppress("unused") signature: String,
    @Suppress("unused") flags: Int
) : Function2<Long, Long, Unit> {

    override fun invoke(p1: Long, p2: Long) {
        (receiver as ReelsGroupView).updatePlayTime(p1, p2)
    }
}
