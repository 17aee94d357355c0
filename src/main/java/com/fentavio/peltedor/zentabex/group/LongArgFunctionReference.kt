package com.fentavio.peltedor.zentabex.group

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LongArgFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Long?, Unit> {

    /**
     * Casts the bound receiver, so a reference bound to anything but ReelsGroupView throws
     * ClassCastException.
     */
    override fun invoke(p1: Long?) {
        (receiver as ReelsGroupView).updateDurationText(p1)
    }
}
