/*
 * Bundles three unrelated zero-argument bodies into one function class. The constructors store a
 * subject, a number and an argument, and invoke casts them to the types its branch expects before
 * running that branch. Type 1 returns an array of number elements, and type 0 returns what a
 * tracking-context mapper makes of a slider position. Every other type passes number and an error
 * code to an HTTP/2 connection and returns Unit.
 */
package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException
import kotlin.collections.CollectionsKt

// Each [type] selects a different function body working on [subject], [number] and [argument].
internal class MultiModeFunction0(
    private val subject: Any?,
    private val number: Int,
    private val type: Int,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Always sets type 1, so these instances run the array branch; its parameters come in a
     * different order from the primary constructor.
     */
    constructor(number: Int, subject: String, argument: EnumDescriptor) : this(subject, number, 1, argument)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (type) {
        1 -> {
            val serialName = subject as String
            val descriptor = argument as EnumDescriptor
            Array(number) { i ->
                SerialDescriptorsKt.f(
                    "$serialName.${descriptor.e[i]}",
                    StructureKind.OBJECT.a,
                    emptyArray(),
                )
            }
        }
        0 -> {
            val mapper = subject as (SliderTrackingContext) -> TrackingContext
            val items = argument as ImmutableList<*>
            mapper(SliderTrackingContext.Position(number, CollectionsKt.K(items)))
        }
        else -> {
            val connection = subject as Http2Connection
            val code = argument as ErrorCode
            try {
                connection.w.j(number, code)
            } catch (e: IOException) {
                // An IOException is not rethrown: the connection's a receives PROTOCOL_ERROR twice
                // along with the exception, and invoke still returns Unit.
                connection.a(
                    ErrorCode.PROTOCOL_ERROR,
                    ErrorCode.PROTOCOL_ERROR,
                    e,
                )
            }
            Unit
        }
    }
}
