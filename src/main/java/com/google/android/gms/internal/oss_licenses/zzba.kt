/*
 * A coroutine context element that writes this element's values into the thread-local object from
 * zzag.zzc() when a coroutine resumes, and puts the previous values back when it leaves the
 * thread. updateThreadContext snapshots the zzb, zzd and zzc fields into a zzax, and
 * restoreThreadContext reads them back, so the two calls work as a pair. Child coroutines get a
 * new element built from the same zzc value.
 */
package com.google.android.gms.internal.oss_licenses

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

public class zzba(context: zzau, flag: Boolean, flag1: Boolean) : CopyableThreadContextElement<Any> {
    private val zzc: zzau
    private val zzb: zzay

    init {
        this.zzc = context
        this.zzb = zzay(context, flag)
    }

    public companion object {
        @JvmField
        public val zza: zzaz = zzaz(null)
    }

    override fun copyForChild(): CopyableThreadContextElement<Any> {
        return zzba(this.zzc, zzag.zzd(), false)
    }

    override val key: CoroutineContext.Key<*>
        get() = zza

    override fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext {
        val overwriting = overwritingElement[zza] as zzba?
        val traceCoroutineElement = zzba(
            this.zzc, zzag.zzd(), false)
        return traceCoroutineElement
    }

    override fun restoreThreadContext(
        context: CoroutineContext,
        oldState: Any
    ) = (oldState as zzax).let {
        // Puts back the values saved by updateThreadContext, passing 3 to zzag.zzf where the
        // update passes 1.
        val currentTlc: zzas = zzag.zzc()
        zzag.zzf(currentTlc, it.zza, 3)
        currentTlc.zzd = it.zzb
        currentTlc.zzc = it.zzc
    }

    override fun updateThreadContext(context: CoroutineContext): Any {
        val currentTlc: zzas = zzag.zzc()
        val oldThreadContext: zzax = zzax(currentTlc.zzb, currentTlc.zzd, currentTlc.zzc)
        val oldActiveSpan: zzav? = currentTlc.zzb
        val oldActiveSpanContext: zzav? = currentTlc.zzc
        val newActiveSpan: zzay = this.zzb
        // Only save the active span context to the thread local context if it is not set.
        if (oldActiveSpanContext == null) {
            // An existing zzc value is kept. Only when zzc is null does it take the prior zzb
            // value, or this element's zza when zzb is also null.
            currentTlc.zzc = oldActiveSpan ?: newActiveSpan.zza
        }
        currentTlc.zzd = newActiveSpan
        zzag.zzf(currentTlc, newActiveSpan.zza, 1)
        return oldThreadContext
    }
}
