package stubs.servers.app

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for the catalog viewer's online search (de/syritia: the search URL a host hands the viewer's builder,
 * withSearchURL), which can't be had here. It works on the page texts of catalogsearch.json (per catalog, per page id):
 * GET /catalogsearch?query=…&catalog=… finds the pages whose words start with the query (case ignored) and answers the
 * viewer's search result XML: searchresults with version, queryID, time (ms), hits (words found in all) and resultpages
 * (one result per page found, in page order: id, hitsperpage, text = the words found); an unknown catalog answers code 404.
 */
class CatalogSearchArea : AppServer.Area {

    private val catalogs = Json.parseToJsonElement(javaClass.getResource("/app/catalogsearch.json")!!.readText())
        .jsonObject.getValue("catalogs").jsonObject

    private var queries = 0

    override fun register(server: AppServer) = with(server) {
        route("GET", "/catalogsearch") { call ->
            val started = System.nanoTime()
            val query = call.param("query").orEmpty().trim().lowercase()
            val pages = catalogs[call.param("catalog")]?.jsonObject
            val found = pages?.mapNotNull { (id, text) ->
                text.jsonPrimitive.content.split(Regex("\\W+")).filter { query.isNotEmpty() && it.lowercase().startsWith(query) }
                    .takeIf { it.isNotEmpty() }?.let { id to it }
            }.orEmpty()
            val results = found.joinToString("") { (id, words) ->
                "<result id=\"$id\" hitsperpage=\"${words.size}\" text=\"${words.joinToString(" ")}\"/>"
            }
            call.sendText(200, "<searchresults><version>1</version>" + (if (pages == null) "<code>404</code>" else "") +
                "<queryID>q${++queries}</queryID><time>${(System.nanoTime() - started) / 1_000_000}</time>" +
                "<hits>${found.sumOf { it.second.size }}</hits><resultpages>$results</resultpages></searchresults>", "text/xml; charset=utf-8")
        }
    }
}
