/*
 * Turns the metadata resource into License entries, and reads the text of one licence on request.
 * loadLicenseText reads the whole texts resource on each call and cuts the entry's bytes out of
 * it. Both calls throw IOException when a resource cannot be found or the data do not fit.
 */
package com.google.android.gms.internal.oss_licenses

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.oss.licenses.R
import java.io.IOException

/**
 * Reads the licence list from the raw resources third_party_license_metadata (lines
 * "offset:length name") and third_party_licenses (the texts one after another). The raw files
 * are looked up in the package that holds packageResId.
 */
object LicenseLoader {
    private const val METADATA = "third_party_license_metadata"
    private const val LICENSES = "third_party_licenses"

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun loadLicenses(context: Context, packageResId: Int = R.raw.keep_third_party_licenses): List<License> {
        val text = readRaw(context.resources, METADATA, packageResId).toString(Charsets.UTF_8)
        // Blank lines are skipped. For example, "0:1234 Some Lib" gives offset 0, length 1234 and
        // name "Some Lib".
        return text.lineSequence().filter { it.isNotBlank() }.map { line ->
            val space = line.indexOf(' ')
            val colon = line.indexOf(':')
            // Only the first colon and the first space are looked at, so a name may itself contain
            // both. A non-numeric offset or length throws NumberFormatException from toLong or
            // toInt.
            if (space < 0 || colon < 0 || colon > space) throw IOException("Malformed licence metadata: $line")
            License(line.substring(space + 1).trim(), line.substring(0, colon).toLong(), line.substring(colon + 1, space).toInt())
        }.toList()
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun loadLicenseText(context: Context, license: License, packageResId: Int = R.raw.keep_third_party_licenses): String {
        val bytes = readRaw(context.resources, LICENSES, packageResId)
        // The sum is a Long, so a large offset plus a length cannot overflow Int.
        val end = license.offset + license.length
        if (license.offset < 0 || end > bytes.size) throw IOException("Licence text out of range: ${license.name}")
        // After the range check the offset is at most bytes.size, so toInt keeps its value.
        return String(bytes, license.offset.toInt(), license.length, Charsets.UTF_8)
    }

    private fun readRaw(resources: Resources, name: String, packageResId: Int): ByteArray {
        // The name is looked up in the package that owns packageResId; getIdentifier returns 0
        // when there is no match.
        val id = resources.getIdentifier(name, "raw", resources.getResourcePackageName(packageResId))
        if (id == 0) throw IOException("Missing raw resource $name")
        // use closes the stream even if the read fails.
        return resources.openRawResource(id).use { it.readBytes() }
    }
}
