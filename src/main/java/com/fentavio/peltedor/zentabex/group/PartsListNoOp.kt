/*
 * Shared function that accepts any list of parts and ignores it.
 */
package com.fentavio.peltedor.zentabex.group

internal object PartsListNoOp :  Function1<List<*>, Unit>{
    override fun invoke(parts: List<*>) { }
}
