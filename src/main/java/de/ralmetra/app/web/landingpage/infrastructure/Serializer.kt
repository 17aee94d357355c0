package de.ralmetra.app.web.landingpage.infrastructure

import com.google.gson.GsonBuilder

/**
 * The Gson setup ApiClient builds its converter from; byte arrays go through [ByteArrayAdapter].
 */
object Serializer {
    @JvmStatic
    val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapter(ByteArray::class.java, ByteArrayAdapter())
}
