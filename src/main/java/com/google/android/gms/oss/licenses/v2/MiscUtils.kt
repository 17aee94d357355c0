/*
 * Gathers unrelated stateless helpers: arithmetic and string builders, Compose resource reads and
 * node updates, resource release, recording a Firebase Performance timer and a Bundle key check.
 * The methods share no state, and each works only on its arguments. The Compose helpers expect to
 * run inside an active composition, where their start and end group calls must stay paired.
 */
package com.google.android.gms.oss.licenses.v2

import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import com.google.protobuf.CodedOutputStream

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory

object MiscUtils {
    /**
     * Subtracts factor times multiplier from offset, then divides: factor 2, multiplier 3, offset
     * 10 and divisor 2 give (10 - 6) / 2 = 2, and a zero divisor yields infinity or NaN rather
     * than an exception.
     */
    fun computeRatio(
        factor: Float,
        multiplier: Float,
        offset: Float,
        divisor: Float
    ): Float = (offset - factor * multiplier) / divisor

    /**
     * Adds the encoded size of the field tag, as CodedOutputStream computes it, to the three given
     * sizes.
     */
    fun sumSizes(
        tag: Int,
        size1: Int,
        size2: Int,
        size3: Int
    ): Int = CodedOutputStream.computeTagSize(tag) + size1 + size2 + size3

    /**
     * Capacity only presizes the builder, and the result is s, s1 and s2 joined in that order.
     */
    fun concatThree(
        capacity: Int,
        s: String,
        s1: String,
        s2: String
    ): String = StringBuilder(capacity).append(s).append(s1).append(s2).toString()

    /**
     * Mutates the passed builder by appending text, then value, and returns everything the builder
     * now holds, not only the new part.
     */
    fun appendIntWithText(
        value: Int,
        text: String,
        builder: StringBuilder
    ): String = builder.append(text).append(value).toString()

    // The string is read as stringResource reads it: the configuration, then the context's
    // resources, through impl1's composition locals.
    @OptIn(InternalComposeApi::class)
    fun getComposedString(
        impl: Composer,
        groupKey: Int,
        resId: Int,
        impl1: Composer,
        flag: Boolean
    ): String {
        // The two reads are wrapped in a replace group keyed by groupKey on impl, so the start and
        // end calls must stay around them.
        impl.startReplaceGroup(groupKey)
        impl1.consume(LocalConfiguration)
        val s = impl1.consume(LocalContext).resources.getString(resId)
        impl.endReplaceGroup()
        return s
    }

    /**
     * The list is appended by its toString: s "a", s1 "b" and list [1, 2] give "a[1, 2]b".
     */
    fun concatWithList(
        s: String,
        s1: String,
        list: List<*>
    ): String = StringBuilder(s).append(list).append(s1).toString()

    /**
     * Leaves builder unchanged, and the result is s followed by builder's current content.
     */
    fun concatWithBuilder(
        s: String,
        builder: StringBuilder
    ): String = StringBuilder(s).append(builder).toString()

    /**
     * Appends the Kotlin class that factory returns for c, printed by its toString, and returns
     * the builder's full content.
     */
    fun appendClassName(
        factory: ReflectionFactory,
        c: Class<*>,
        builder: StringBuilder
    ): String = builder.append(factory.getOrCreateKotlinClass(c)).toString()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setUpdaterContent(
        i: Int,
        composer: Composer,
        function: Function2<*, *, *>,
        composer1: Composer,
        function1: Function1<*, *>
    ) {
        // Applies function through composer's updater and function1 through composer1's updater;
        // the casts are unchecked, so each function must really accept the cast receiver and
        // arguments.
        Updater<Any?>(composer).init(i, function as Any?.(Int) -> Unit)
        Updater<Any?>(composer1).reconcile(function1 as Any?.() -> Unit)
    }

    @JvmStatic
    fun getContextString(
        resId: Int,
        context: Context,
        contextName: String,
        resultName: String
    ): String {
        // A null context throws, with contextName given as the parameter name.
        Intrinsics.checkNotNullParameter(context, contextName)
        val string = context.getString(resId)
        // A null result from getString throws, with resultName in the message.
        Intrinsics.checkNotNullExpressionValue(string, resultName)
        return string
    }

    fun concatStrings(
        s: String, s1: String
    ): String =  s + s1

    // Releases the resource in the way its type requires; anything else is rejected.
    fun closeQuietly(closeable: AutoCloseable?) {
        // A null argument matches no branch and ends in IllegalArgumentException.
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                if (closeable === ForkJoinPool.commonPool()) {
                    return
                }
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    // Waits for termination, remembering an interrupt to restore it afterwards.
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            is MediaDrm -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }

    fun setTimerMetric(
        timer: Timer,
        builder: NetworkRequestMetricBuilder,
        builder1: NetworkRequestMetricBuilder
    ) {
        // The measured duration goes to builder, while the error is logged on builder1; these may
        // be the same builder or two different ones.
        builder.setTimeToResponseCompletedMicros(timer.getDurationMicros())
        NetworkRequestMetricBuilderUtil.logError(builder1)
    }

    @JvmStatic
    fun noWhenBranchError(
        composer: Composer,
        groupKey: Int
    ): NoWhenBranchMatchedException {
        // Opens and closes an empty group keyed by groupKey so the composer's groups stay
        // balanced; the exception is returned, not thrown, so the caller must throw it.
        composer.startReplaceGroup(groupKey)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun bundleContainsKey(
        bundle: Bundle,
        c: Class<*>,
        key: String
    ): Boolean {
        // Sets the loader before containsKey reads the bundle, so any parcelled values are read
        // with c's class loader.
        bundle.classLoader = c.classLoader
        return bundle.containsKey(key)
    }
}
