/*
 * Bundles many unrelated one-argument functions into one class, and the kind fixed at construction
 * picks the branch that each invoke runs. Kinds 3 and 4 chain Ktor client setup: kind 3 installs
 * content negotiation and passes in a second instance of kind 4, which registers the imported
 * default JSON configuration. The other kinds cast values, parse cookie-style pairs, measure
 * lengths or empty an SQLite table.
 */
package de.ralmetra.toolbox.storage.kvs

import androidx.sqlite.SQLiteConnection
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.android.toolbox.serialization.defaultJson as rsmJson
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.internal.LockFreeLinkedListHead

/** Shared function object; [kind] selects which of the bundled lambdas runs. */
class DispatchLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Kinds with no branch here, such as 13 to 16 and 24, fall to else, which expects an
        // SQLiteConnection and throws ClassCastException for any other argument.
        return when (kind) {
            0 -> o as String
            1 -> o as Boolean
            2 -> o as Set<*>
            3 -> {
                val config = o as HttpClientConfig<*>
                config.install(ContentNegotiation, DispatchLambda(4) as ContentNegotiationConfig.() -> Unit)
                Unit
            }
            4 -> {
                val config = o as ContentNegotiationConfig
                config.json(rsmJson, ContentType.Application.Json)
                Unit
            }
            5 -> o as String
            6 -> (o as SearchData).name
            7 -> {
                val client = o as HttpClient
                client.defaultTransformers()
                Unit
            }
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> LockFreeLinkedListHead()
            17 -> {
                val result = o as MatchResult
                // Groups 2 and 4 supply the name and value, and a group that did not take part
                // becomes an empty string, so the pair never holds null.
                val name = result.groups[2]?.value ?: ""
                val value = result.groups[4]?.value ?: ""
                Pair(name, value)
            }
            18 -> {
                val cookie = o as Pair<*, *>
                val value = cookie.second as String
                // Only a value quoted at both ends is unwrapped: "abc" becomes abc, while "abc is
                // returned unchanged.
                if (value.startsWith("\"") && value.endsWith("\"")) {
                    Pair(cookie.first, value.removeSurrounding("\""))
                } else {
                    cookie
                }
            }
            19 -> {
                val pair = o as Pair<*, *>
                val extension = pair.first as String
                val type = pair.second as ContentType
                // Swaps the pair so the content type comes first and the extension second.
                Pair(type, extension)
            }
            20 -> (o as CharSequence).toString()
            21 -> ((o as Pair<*, *>).first as String).length
            22 -> (o as CharSequence).length
            23 -> (o as HttpMethod).value.length
            25 -> (o as Sequence<*>).iterator()
            26 -> o
            else -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM events")
                // The finally block closes the statement even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
