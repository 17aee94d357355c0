package com.fentavio.peltedor.data.managers.processing

import android.content.Context
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.log.PeltedorLogger
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Keeps the last received data and its metadata as files in the app's private storage, one file
 * a key.
 */
internal class LocalDataStorage(private val context: Context, private val tracker: PeltedorTracker) {

    val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }

    private val directory: File
        get() = File(context.filesDir, "peltedor")

    /**
     * Writes [value] under [key]; null is not written. Returns whether the file was written.
     */
    fun write(key: String, value: String?): Boolean {
        if (value == null) return false
        return try {
            directory.mkdirs()
            File(directory, key).writeText(value)
            true
        } catch (e: Exception) {
            PeltedorLogger.error("Failed to write $key: ${e.message}")
            false
        }
    }

    /**
     * The text stored under [key], or null when there is none or it can't be read.
     */
    fun read(key: String): String? {
        val file = File(directory, key)
        if (!file.exists()) return null
        return try {
            file.readText()
        } catch (e: Exception) {
            PeltedorLogger.error("Failed to read $key: ${e.message}")
            null
        }
    }

    companion object {
        fun dataKey(peltedorId: String): String = "data-$peltedorId"

        fun metaDataKey(peltedorId: String): String = "metadata-$peltedorId"
    }
}
