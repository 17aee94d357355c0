package stubs.servers.app

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.util.WeakHashMap

/**
 * Stand-in for the tracking test channel of the app's APIs (tracking/{eventType}/{eventName}), which can't be had
 * here: in an internal environment the app sends every tracking event there too (FireTrackingTestRequestsChannel),
 * its parameters as JSON values. It keeps the events received, in arrival order, for a tester to read ([events]).
 */
class TrackingArea : AppServer.Area {

    class Event(val type: String, val name: String, val parameters: JsonObject)

    private val received = mutableListOf<Event>()
    private lateinit var server: AppServer

    /** The events received so far (the server adds to them on its own thread, holding its lock). */
    fun events(): List<Event> = synchronized(server) { received.toList() }

    override fun register(server: AppServer) {
        this.server = server
        areas[server] = this
        server.route("POST", "/tracking/{eventType}/{eventName}") { call ->
            val parameters = call.json().jsonObject["parameters"]?.jsonObject ?: return@route call.send(400, null)
            received += Event(call.vars.getValue("eventType"), call.vars.getValue("eventName"), parameters)
            call.send(204, null)
        }
    }

    companion object {
        private val areas = WeakHashMap<AppServer, TrackingArea>()

        /** The tracking area of [server]. */
        fun of(server: AppServer): TrackingArea = areas.getValue(server)
    }
}
