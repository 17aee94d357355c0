/*
 * Works in a fresh temporary directory: deleteFilesNotIn keeps only the files of the listed keys,
 * and deleteFile removes the file of a single key.
 */
package de.ralmetra.toolbox.storage.disk

import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DiskStorageTest {

    @Test
    fun deleteFilesNotInKeepsListedKeys() {
        val dir = Files.createTempDirectory("disk").toFile()
        DiskStorage.fileFor(dir, "a.lottery").writeText("{}")
        DiskStorage.fileFor(dir, "b.lottery").writeText("{}")
        DiskStorage.deleteFilesNotIn(dir, listOf("a.lottery"))
        // fileFor gives key "a.lottery" the file name "a.lottery.json", so that name is the only
        // entry left.
        assertEquals(listOf("a.lottery.json"), dir.list()!!.toList())
        DiskStorage.deleteFile(dir, "a.lottery")
        assertFalse(DiskStorage.fileFor(dir, "a.lottery").exists())
    }
}
