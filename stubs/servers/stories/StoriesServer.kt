package stubs.servers.stories

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import stubs.servers.app.AppServer

/**
 * Stand-in for the stories API that the stories SDK (com/fentavio/peltedor) loads a widget's story groups from,
 * which can't be had here. It answers on an [AppServer] (this machine's loopback only), whose origin the app's
 * mock-URL setting hands the SDK as its list host (feature/peltedor PeltedorRow). It works on the widgets of
 * stories.json: POST /sdk/v4.2/stories/{token} gets the story groups of that widget that are meant for the
 * request's labels (a group without labels is meant for everyone), with the fields the SDK reads and an ETag of
 * the answer; a request naming that ETag in If-None-Match gets 304. An unknown widget token gets 404.
 */
object StoriesServer {

    /** Each widget token, to its story groups. */
    private val widgets: JsonObject =
        Json.parseToJsonElement(javaClass.getResource("/stories/stories.json")!!.readText()).jsonObject.getValue("widgets").jsonObject

    /** Adds the stories API's route to [server]. */
    fun serveOn(server: AppServer) = server.apply {
        route("POST", "/sdk/v4.2/stories/{token}") { call ->
            val groups = widgets[call.vars.getValue("token")]?.jsonArray
                ?: return@route call.send(404, buildJsonObject { put("message", "unknown widget token") })
            val labels = call.json().jsonObject["labels"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content.lowercase().trim() }
            val answer = buildJsonObject {
                putJsonArray("story_groups") {
                    groups.map { it.jsonObject }
                        .filter { group -> group["labels"]?.jsonArray?.any { it.jsonPrimitive.content in labels } ?: true }
                        .forEach { add(JsonObject(it - "labels")) }
                }
            }
            val eTag = "\"%08x\"".format(answer.toString().hashCode())
            call.exchange.responseHeaders.add("ETag", eTag)
            if (call.header("If-None-Match") == eTag) call.send(304, null) else call.send(200, answer)
        }
    }
}
