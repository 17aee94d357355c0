package androidx.navigation3.runtime

import android.view.View

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration

import com.google.android.gms.maps.GoogleMap

import de.ralmetra.app.android.models.shared.ApiMessage
import de.ralmetra.designsystem.core.atom.LinkClickHandler

import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpRequestKt
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapter
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.RawSourceChannel

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.io.JvmCoreKt

/**
 * Single function object whose behaviour is picked by kind, and arg1 to arg4 mean something
 * different for each kind. Each branch casts them, so a kind paired with the wrong arguments
 * throws ClassCastException.
 */
public class GenericFunction1(
    @JvmField public val arg1: Any?,
    @JvmField public val arg2: Any?,
    @JvmField public val arg3: Any?,
    @JvmField public val arg4: Any?,
    @JvmField public val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 arguments. The order is shuffled on purpose: presentEntryKeys goes to arg2 and key to
     * arg3, which is where branch 0 reads them.
     */
    public constructor(
        parentSet: Set<Any?>,
        key: Any?,
        presentEntryKeys: Set<Any?>,
        entryList: MutableState<*>,
    ) : this(
        arg1 = parentSet,
        arg2 = presentEntryKeys,
        arg3 = key,
        arg4 = entryList,
        kind = 0,
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val parentSet = arg1 as MutableSet<Any?>
            val presentEntryKeys = arg2 as Set<Any?>
            val entryList = arg4 as MutableState<*>
            p1 as DisposableEffectScope
            // The key joins parentSet as soon as the effect starts. The returned handler gets the
            // same set, key, keys and state to use when it is disposed.
            parentSet.add(arg3)
            `DecoratedNavEntriesKt$decorateEntry$lambda$1$0$0$$inlined$onDispose$1`(
                parentSet,
                arg3,
                presentEntryKeys,
                entryList,
            )
        }
        1 -> {
            val googleMap = arg1 as Ref.ObjectRef<GoogleMap?>
            val updateCamera = arg2 as Ref.BooleanRef
            val onMapInitialized = arg3 as (GoogleMap, View) -> Any?
            val dataBinding = arg4 as View
            val map: GoogleMap = p1 as GoogleMap
            // The latest map is always stored in the shared ref. The callback runs only if
            // updateCamera is already true when the map arrives.
            googleMap.element = map
            if (updateCamera.element) {
                onMapInitialized(map, dataBinding)
            }
            Unit
        }
        2 -> {
            val content = arg1 as ApiMessage
            val offset = arg2 as Ref.IntRef
            val linkAnnotations = arg3 as ArrayList<Any?>
            val onLinkClick = arg4 as (Any?) -> Any?
            val match = p1 as MatchResult
            var linkText = ""
            // A match with no group 1, or whose id has no link, returns "" and records no
            // annotation.
            match.groups[1]?.let { group ->
                val linkId = group.value
                val link = content.linksById[linkId]
                if (link != null) {
                    linkText = link.label
                    val matchStart = match.range.first
                    // offset is how many characters earlier text has shrunk so far, so start is
                    // the match's position in the rewritten text.
                    val start = matchStart - offset.element
                    // Adds match length minus label length. For a match at 10..19 with label
                    // "Help": start 10, offset becomes 6, range 10..14. A later match at 30 then
                    // starts at 24.
                    offset.element = offset.element + (match.range.last - match.range.first - linkText.length) + 1
                    // The end is start plus the label length, one past the label's last character.
                    val range = IntRange(start, start + linkText.length)
                    val annotation = LinkAnnotation.Clickable(
                            tag = linkId,
                            styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.c)),
                            linkInteractionListener = LinkClickHandler(0, onLinkClick, link),
                        )
                    linkAnnotations.add(annotation to range)
                }
            }
            linkText
        }
        else -> {
            val callContext = arg1 as CoroutineContext
            val request = arg2 as HttpRequestData
            val outgoingContent = arg3 as OutgoingContent
            val requestTime = arg4 as GMTDate
            val connection = p1 as HttpURLConnection
            val statusCode = connection.responseCode
            val statusMessage = connection.responseMessage
            val status = when {
                statusMessage != null -> HttpStatusCode(statusCode, statusMessage)
                else -> HttpStatusCode.o[statusCode] ?: HttpStatusCode(statusCode, "Unknown Status Code")
            }
            // For these two status codes the body is empty and the connection streams are never
            // opened.
            val content = if (statusCode in listOf(HttpStatusCode.i.a, HttpStatusCode.e.a)) {
                ByteReadChannel.b
            } else {
                // HttpURLConnection throws IOException from inputStream on error statuses, so the
                // error body is read instead. If both are null the body is empty.
                try {
                    connection.inputStream?.buffered()
                } catch (cause: IOException) {
                    connection.errorStream?.buffered()
                }?.let { input ->
                    val source = JvmCoreKt.a(input)
                    RawSourceChannel(source, callContext)
                } ?: ByteReadChannel.b
            }
            // The status line comes with a null key. It becomes "" and is dropped by the blank
            // filter. Keys that are equal after lowercasing collapse, and toMap keeps the last
            // one.
            val headers = connection.headerFields.map { (key, values) ->
                    (key?.lowercase(Locale.getDefault()) ?: "") to values
                }
                .filter { (keyLowercase, _) -> keyLowercase.isNotBlank() }
                .toMap()
            val version = HttpProtocolVersion.g
            val responseHeaders = HeadersImpl(headers)
            // A response adapter in the request attributes may replace the body. If there is none,
            // or it returns null, the raw channel is used.
            val acceptedResponse = (request.f.f(HttpRequestKt.a) as ResponseAdapter?)?.let {
                it.a(
                    request,
                    status,
                    responseHeaders,
                    content,
                    outgoingContent,
                    callContext,
                )
            } ?: content
            HttpResponseData(
                statusCode = status,
                requestTime = requestTime,
                headers = responseHeaders,
                version = version,
                body = acceptedResponse,
                callContext = callContext,
            )
        }
    }
}
