package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.os.bundleOf
import androidx.navigation3.runtime.NavEntry
import de.ralmetra.app.android.databinding.FragmentDorriliaClaimBinding
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.trackingContext
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.web.searchv2.SearchV2DtoFactory
import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.PurchaseTrackable
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.create
import io.ktor.client.HttpClient
import io.ktor.client.content.ProgressListener
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.ChannelOverflowException
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.jvm.internal.TypeReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import app.dorrilia.claim.DorriLiaClaimClickListener

/*
 * Shared Function1 implementation; [caseId] selects which body runs on [target].
 */
class DispatchingLambda(val target: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Always selects case 23, with the mutex as the target. The owner argument is not kept.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 23)

    /**
     * Each caseId casts target and p1 to its own types, so a mismatched pair throws
     * ClassCastException. Cases that build a value return it; all others fall through and return
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val carousel = target as PageComponent.CouponCarousel
                return create(
                    p1 as SliderTrackingContext,
                    trackingContext(carousel)
                )
            }
            1 -> {
                // Placeholders are appended to the caller's list in the same order as the
                // conditions, one value for each "?" in the finished clause.
                val placeholders = target as ArrayList<String?>
                val searchText = p1 as SearchTextHelper.SearchTextNormalization
                val conditions = ArrayList<String>()
                // Five conditions with three values each give 15 OR-ed conditions and 15 appended
                // placeholders.
                for (
                    searchCondition in listOf(
                        "ean=?",
                        "name like '%' || ? || '%'",
                        "wpt_name like '%' || ? || '%'",
                        "brand like '%' || ? || '%'",
                        "search_text like '%' || ? || '%'"
                    )
                ) {
                    // the order here is relevant to ensure that the placeholders match the conditions added below.
                    for (
                        visitedElement in listOf(
                            searchText.input ?: "",
                            searchText.firstNormalization,
                            searchText.secondNormalization
                        )
                    ) {
                        // A null input is added as an empty string, so every condition still gets
                        // exactly three placeholders.
                        placeholders.add(visitedElement)
                    }
                    // Each condition is repeated once for each of the three values added above,
                    // which keeps the placeholders lined up with the conditions.
                    conditions.addAll(listOf(searchCondition, searchCondition, searchCondition))
                }
                // The parentheses keep the OR group together if the caller joins it to other
                // clauses.
                return "(" + conditions.joinToString(" or ") + ")"
            }
            2 -> {
                val productTrackable = target as ProductTrackable
                (p1 as EventBuilder).run {
                    putString("ean", productTrackable.ean)
                }
            }
            3 -> {
                val filters = target as Map<String, List<String>>
                (p1 as EventBuilder).run {
                    // Commas and colons are stripped from names and values because they separate
                    // entries. For example, {"brand" to ["A,B", "C"]} becomes "brand:AB,brand:C".
                    // An empty map gives "".
                    putString(
                        "filters",
                        filters
                            .flatMap { (filterName, filterValues) ->
                                filterValues.map {
                                    "${filterName.replace(
                                        "[,:]".toRegex(),
                                        ""
                                    )}:${it.replace("[,:]".toRegex(), "")}"
                                }
                            }
                            .joinToString(",")
                    )
                }
            }
            4 -> {
                val purchaseTrackable = target as PurchaseTrackable
                (p1 as EventBuilder).run {
                    putString("transaction_id", purchaseTrackable.transactionID)
                    // putDouble takes the value first and the key second, the reverse of
                    // putString.
                    putDouble(purchaseTrackable.tax, "tax")
                    putDouble(purchaseTrackable.shipping, "shipping")
                    putString("shipping_tier", purchaseTrackable.shippingTier)
                    putDouble(purchaseTrackable.discount, "discount")
                    putString("coupon", purchaseTrackable.coupon)
                    putDouble(purchaseTrackable.value, "value")
                    putString("currency", purchaseTrackable.currency)
                    // Null items are sent as an empty list, so putItems always receives a list.
                    putItems(
                        (purchaseTrackable.items ?: listOf()).map { purchaseItem ->
                            bundleOf(
                                "item_name" to purchaseItem.itemName,
                                "item_id" to purchaseItem.itemDAN,
                                "item_brand" to purchaseItem.itemBrand,
                                "item_category" to purchaseItem.itemCategory,
                                "price" to purchaseItem.price,
                                "quantity" to purchaseItem.quantity
                            )
                        }
                    )
                }
            }
            5 -> {
                val searchMethod = target as SearchMethod
                (p1 as EventBuilder).run {
                    // value for query
                    putString("search_query", searchMethod.searchQuery)

                    // value for method
                    putString("search_method", searchMethod.name)

                    // typed in text from suggestion search
                    if (searchMethod is SearchMethod.Suggestion) {
                        // Only suggestion searches carry typed-in text. Other methods leave this
                        // key out.
                        putString("suggest_typedIn_text", searchMethod.typedInText)
                    }
                }
            }
            6 -> {
                val f = target as DorriLiaClaimFragment
                val binding = p1 as FragmentDorriliaClaimBinding
                // Keep references to the views on the fragment
                f.lottieAnimationView = binding.lottieAnimation
                f.titleView = binding.title
                f.loadingView = binding.loading.loadingIndicator
                f.imageView = binding.image
                f.placeholderContainer = binding.placeholder.container
                f.shakeTextView = binding.shakeText
                f.hintView = binding.hint
                f.footerView = binding.footer

                // Setup click listeners and safe space margins
                binding.lottieAnimation.setOnClickListener(DorriLiaClaimClickListener(f, 1))
                binding.header.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginTop, 8)
                binding.closeButton.run {
                    setOnClickListener(DorriLiaClaimClickListener(f, 2))
                    applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginTop)
                }
                binding.shakeText.run {
                    setOnClickListener(DorriLiaClaimClickListener(f, 3))
                    applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginBottom, 16)
                }
            }
            7 -> {
                val client = target as HttpClient
                // Only a failure cancels the engine. Normal completion leaves it running.
                if (p1 as Throwable? != null) client.engine.cancel(null)
            }
            8 -> {
                val plugin = target as HttpClientPlugin<Any, Any>
                val client = p1 as HttpClient
                // The installed-plugin map is created on the first install and reused after that.
                val plugins = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, SearchV2DtoFactory(21))
                // Throws if no configuration was registered under this plugin's key.
                val config = client.k.b[plugin.key]!!
                val shared = plugin.prepare(config as Any.() -> Unit)
                plugin.install(shared, client)
                // The plugin is recorded only after install returns, so a throwing install leaves
                // it unlisted.
                plugins.put(plugin.key, shared)
            }
            9 -> {
                val engine = target as HttpClientEngine
                engine.close()
            }
            10 -> {
                val progressListener = target as ProgressListener
                val response = p1 as HttpResponse
                // Wraps the raw body so the listener is told about progress. The total comes from
                // the response's Content-Length.
                return response.rawContent.observable(
                    response.coroutineContext,
                    response.contentLength(),
                    progressListener
                )
            }
            11 -> {
                val job = target as JobImpl
                job.complete()
            }
            12 -> {
                val requestJob = target as CompletableJob
                val cause = p1 as Throwable?
                if (cause != null) {
                    io.ktor.client.plugins.a.g("Cancelling request because engine Job failed with error: $cause")
                    requestJob.cancel("Engine failed", cause)
                } else {
                    io.ktor.client.plugins.a.g("Cancelling request because engine Job completed")
                    requestJob.complete()
                }
            }
            13 -> {
                val handle = target as DisposableHandle
                handle.dispose()
            }
            14 -> {
                val builder = target as HttpRequestBuilder
                val cause = p1 as Throwable?
                (builder.executionContext as CompletableJob).run {
                    // The execution job ends the same way as the cause reports: completed on null,
                    // failed otherwise.
                    if (cause == null) complete() else completeExceptionally(cause)
                }
            }
            15 -> {
                val engineJob = target as Job
                (engineJob as JobSupport).j(null)
            }
            16 -> {
                val resp = target as ByteReadChannel
                return resp
            }
            17 -> {
                val session = target as DefaultClientSSESession
                // The 0 to 1 compareAndSet lets the steps below run at most once, even when this
                // is called repeatedly or concurrently.
                if (DefaultClientSSESession.m.compareAndSet(session, 0, 1)) {
                    kotlinx.coroutines.b(session.b, null)
                    io.ktor.utils.io.a(session.a)
                    kotlinx.coroutines.b(session.k, null)
                }
            }
            18 -> {
                val contentType = target as ContentType
                val ext = p1 as String
                return io.ktor.util.b(ext) to contentType
            }
            19 -> {
                val channel = target as ByteChannel
                val cause = p1 as Throwable?
                if (cause != null && !channel.d()) {
                    channel.e(cause)
                }
            }
            20 -> {
                val channel = target as Ref.ObjectRef<Channel<*>?>
                // Mirrors lateinit access: it throws if the channel reference was never set.
                val current = channel.element
                    ?: throw UninitializedPropertyAccessException("lateinit property channel has not been initialized")
                // When E() returns false, the channel is handed a ChannelOverflowException.
                if (!current.E()) {
                    val overflowed = channel.element
                        ?: throw UninitializedPropertyAccessException("lateinit property channel has not been initialized")
                    overflowed.C(
                        ChannelOverflowException(
                            "Channel overflowed"
                        )
                    )
                }
            }
            21 -> {
                val map = target as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                // A map that contains itself is printed as "(this Map)" so toString does not
                // recurse without end.
                val key = if (entry.key === map) "(this Map)" else entry.key.toString()
                val value = if (entry.value !== map) entry.value.toString() else "(this Map)"

                return "$key=$value"
            }
            22 -> {
                val typeReference = target as TypeReference
                val projection = p1 as KTypeProjection

                // A null variance is the star projection, printed as "*".
                val variance = projection.variance ?: return "*"
                val type = projection.type
                // TypeReference types are rendered through i(true). Any other type uses its own
                // toString.
                val typeString = (type as? TypeReference)?.i(true) ?: type.toString()

                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            23 -> {
                val mutex = target as MutexImpl
                mutex.c(null)
            }
            24 -> {
                val polymorphicSerializer = target as PolymorphicSerializer<*>
                (p1 as ClassSerialDescriptorBuilder).run {
                    // Elements are declared in index order: "type" is 0 and "value" is 1.
                    element("type", StringSerializer.descriptor)
                    element(
                        "value",
                        kotlinx.serialization.descriptors.f(
                            "kotlinx.serialization.Polymorphic<${polymorphicSerializer.baseClass.n()}>",
                            SerialKind.CONTEXTUAL,
                            arrayOf<SerialDescriptor>()
                        )
                    )
                    annotations = polymorphicSerializer.b
                }
            }
            25 -> {
                val objectSerializer = target as ObjectSerializer<*>
                (p1 as ClassSerialDescriptorBuilder).run {
                    annotations = emptyList()
                }
            }
            26 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                // For an element "name" whose descriptor is "kotlin.String", this gives "name:
                // kotlin.String".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            27 -> {
                val serializer = target as TripleSerializer<*, *, *>
                (p1 as ClassSerialDescriptorBuilder).run {
                    // Declaration order fixes the indices: first is 0, second is 1, third is 2.
                    element("first", serializer.a_4.descriptor)
                    element("second", serializer.b.descriptor)
                    element("third", serializer.c.descriptor)
                }
            }
            28 -> {
                val entry = target as NavEntry<*>
                // Two entries match when their b values are equal. Nothing else is compared.
                return (p1 as NavEntry<*>).b == entry.b
            }
            else -> {
                (target as SnapshotStateMap<Any?, Any?>).remove(p1)
            }
        }
        return Unit
    }
}
