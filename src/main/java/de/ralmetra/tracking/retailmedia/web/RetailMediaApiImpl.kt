/*
 * Sends retail-media tracking events and authentication requests over HTTP to endpoints under
 * baseUrl. All methods share one Ktor client, which is created on first use and decodes JSON while
 * ignoring unknown keys. authenticate posts the client credentials and decodes the reply into an
 * AuthResponseDto. trackOrder posts an order as JSON, authorised by the bearer token its caller
 * passes in. Click, impression and add-to-cart tracking are GET requests with query parameters,
 * and every tracking call throws when the status is not 200.
 */
package de.ralmetra.tracking.retailmedia.web

import de.ralmetra.tracking.models.PurchaseTrackable
import de.ralmetra.tracking.retailmedia.web.model.AuthBodyDto
import de.ralmetra.tracking.retailmedia.web.model.AuthResponseDto
import de.ralmetra.tracking.retailmedia.web.model.OrderBodyDto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.time.Clock

internal class RetailMediaApiImpl(
    private val baseUrl: String
) : RetailMediaApi {

    /**
     * Creation is deferred until the first request reads client.value. After that, every method
     * reuses this same client.
     */
    private val client = lazy { HttpClient { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } } }

    override suspend fun trackOrder(
        accessToken: String,
        trackable: PurchaseTrackable,
        shopperId: String?,
        sessionId: String?
    ) {
        // The path is appended by plain string concatenation, so a baseUrl ending in a slash
        // produces a double slash.
        val response = (client.value as HttpClient).post(baseUrl + "/track/o") {
            accept(ContentType.Application.Json)
            // The token is sent as an Authorization: Bearer header. Only this endpoint uses a
            // token header; the GET endpoints carry their token as a query parameter.
            bearerAuth(accessToken)
            contentType(ContentType.Application.Json)
            // Missing data is replaced, not rejected: transactionID and EAN become "n/a", price
            // and quantity become 0. Price 2.49 is sent as 249
            // cents. orderedAt is the send time, not the purchase time.
            setBody(OrderBodyDto(
                orderKey = trackable.transactionID ?: "n/a",
                orderedAt = Clock.System.now(),
                shopperKey = shopperId,
                sessionKey = sessionId,
                orderItems = trackable.items.map { item ->
                    OrderBodyDto.OrderItem(
                        sku = item.itemEAN ?: "n/a",
                        // price in cents
                        paidPriceTotalCents = item.price?.let { Math.round(it.toDouble() * 100).toInt() } ?: 0,
                        quantity = item.quantity ?: 0
                    )
                }
            ))
        }
        // Only status 200 passes. A 201 or 204 still throws IllegalArgumentException, even though
        // the order was already sent.
        require(response.status == HttpStatusCode.OK) {
            "RetailMedia-Tracking: Tracking of order with transactionId ${trackable.transactionID} failed with status code ${response.status.value}"
        }
    }

    /**
     * There is no status check here. Any response body is decoded as AuthResponseDto, so an error
     * reply fails during deserialization instead.
     */
    suspend fun authenticate(clientId: String, clientSecret: String): AuthResponseDto {
        return (client.value as HttpClient).post(baseUrl + "/auth") {
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(AuthBodyDto(
                clientId = clientId,
                clientSecret = clientSecret,
            ))
        }.body<AuthResponseDto>()
    }

    /**
     * When ean is null the parameter is omitted, not sent empty. The response body is never read;
     * only its status is checked.
     */
    suspend fun trackAdClick(trackingToken: String, ean: String?) {
        (client.value as HttpClient).get(baseUrl + "/track/c") {
            accept(ContentType.Application.Json)
            url {
                parameters.append("trackingToken", trackingToken)
                ean?.let { parameters.append("ean", it) }
            }
        }.also { response ->
            require(response.status == HttpStatusCode.OK) {
                "RetailMedia-Tracking: Tracking of ad click for product with EAN $ean (trackingToken $trackingToken) failed with status code ${response.status.value}"
            }
        }
    }

    suspend fun trackAdImpression(trackingToken: String, ean: String?) {
        (client.value as HttpClient).get(baseUrl + "/track/i.gif") {
            accept(ContentType.Image.GIF)
            url {
                parameters.append("trackingToken", trackingToken)
                ean?.let { parameters.append("ean", it) }
            }
        }.also { response ->
            require(response.status == HttpStatusCode.OK) {
                "RetailMedia-Tracking: Tracking of ad impression for product with EAN $ean (trackingToken $trackingToken) failed with status code ${response.status.value}"
            }
        }
    }

    /**
     * Unlike click and impression tracking, ean is non-null here, so it is always appended.
     */
    suspend fun trackAddToCart(trackingToken: String, ean: String) {
        (client.value as HttpClient).get(baseUrl + "/track/a") {
            accept(ContentType.Application.Json)
            url {
                parameters.append("trackingToken", trackingToken)
                parameters.append("ean", ean)
            }
        }.also { response ->
            require(response.status == HttpStatusCode.OK) {
                "RetailMedia-Tracking: Tracking of add to cart for product with EAN $ean (trackingToken $trackingToken) failed with status code ${response.status.value}"
            }
        }
    }
}
