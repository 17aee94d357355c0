package com.fentavio.peltedor.zentabex.group

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TwoLongFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Long, Long, Unit> {

    /**
     * Arguments pass through in order, and the receiver must be a ReelsGroupView or the cast
     * throws.
     */
    override fun invoke(p1: Long, p2: Long) {
        (receiver as ReelsGroupView).updateItemTimes(p1, p2)
    }
}
