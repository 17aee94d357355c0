/*
 * Maps string keys to JSON files under a directory, then saves, reads and prunes them, with
 * serialization supplied by the caller.
 */
package de.ralmetra.toolbox.storage.disk

import java.io.File
import java.io.InputStream
import java.io.OutputStream

object DiskStorage {
    /**
     * Slashes become underscores, so key a/b is stored as a_b.json directly in parent.
     */
    fun fileFor(parent: File, key: String) = File(parent, "${key.replace('/', '_')}.json")
    fun deleteFile(parent: File, key: String) = fileFor(parent, key).run { if (exists()) delete() }
    fun deleteFilesNotIn(parent: File, keys: List<String>) {
        if (parent.exists())
            parent.listFiles().orEmpty()
                .filter { it.name.removeSuffix(".json") !in keys }
                .forEach { it.deleteRecursively() }
    }

    fun <T> saveToFile(cacheDir: File, fileName: String, value: T, fnSerialize: (T, OutputStream) -> Unit) {
        cacheDir.mkdirs()
        fileFor(cacheDir, fileName).outputStream().use { fnSerialize(value, it) }
    }

    /**
     * Returns null when the file is absent rather than throwing.
     */
    fun <T> readFromFile(cacheDir: File, fileName: String, fnDeserialize: (InputStream) -> T): T? =
        fileFor(cacheDir, fileName).takeIf { it.exists() }?.inputStream()?.use(fnDeserialize)
}
