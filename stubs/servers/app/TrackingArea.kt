package stubs.servers.app

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.util.WeakHashMap

/**
 * Stand-in for the tracking test channel of the app's APIs (tracking/{eventType}/{eventName}), which can't be had
 * here: in an internal environment the app sends every tracking event there too (FireTrackingTestRequestsChannel),
 * its parameters as JSON values. It keeps the events received, in arrival order, for a tester to read ([events]).
 * Also the retail-media tracking API (tracking-api /v1/track/i.gif, /c, /a: an ad impression, click, add to cart),
 * which keeps each call's kind, token and ean ([retailMedia]).
 */
class TrackingArea : AppServer.Area {

    class Event(val type: String, val name: String, val parameters: JsonObject)

    data class AdCall(val kind: String, val trackingToken: String, val ean: String?)

    private val received = mutableListOf<Event>()
    private val adCalls = mutableListOf<AdCall>()
    private lateinit var server: AppServer

    /** The events received so far (the server adds to them on its own thread, holding its lock). */
    fun events(): List<Event> = synchronized(server) { received.toList() }

    /** The retail-media calls received so far. */
    fun retailMedia(): List<AdCall> = synchronized(server) { adCalls.toList() }

    override fun register(server: AppServer) {
        this.server = server
        areas[server] = this
        server.route("POST", "/tracking/{eventType}/{eventName}") { call ->
            val parameters = call.json().jsonObject["parameters"]?.jsonObject ?: return@route call.send(400, null)
            received += Event(call.vars.getValue("eventType"), call.vars.getValue("eventName"), parameters)
            call.send(204, null)
        }
        server.route("GET", "/v1/track/{kind}") { call ->
            val kind = call.vars.getValue("kind").takeIf { it in setOf("i.gif", "c", "a") } ?: return@route call.send(404, null)
            val token = call.param("trackingToken") ?: return@route call.send(400, null)
            if (kind == "a" && call.param("ean") == null) return@route call.send(400, null)
            adCalls += AdCall(kind, token, call.param("ean"))
            call.send(200, null)
        }
    }

    companion object {
        private val areas = WeakHashMap<AppServer, TrackingArea>()

        /** The tracking area of [server]. */
        fun of(server: AppServer): TrackingArea = areas.getValue(server)
    }
}
