/*
 * Checks that the decoder library's singleton refuses both a made-up key and a blank one,
 * reporting each refusal to its callback as LicenseInvalid, and stays unlicensed afterwards.
 */
package com.quasavex.decoder

import com.quasavex.licensing.LicenseCallback
import com.quasavex.licensing.LicenseStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CortexDecoderLibraryTest {

    @Test
    fun refusedOrMissingLicenceIsReportedInvalidAndStaysUnlicensed() {
        val library = CortexDecoderLibrary.getInstance(RuntimeEnvironment.getApplication())
        val reported = mutableListOf<LicenseStatusCode>()
        // Collects every reported status in order, so the assertion can check that each of the two
        // calls produced exactly one report.
        library.licenseCallback = LicenseCallback { reported += it }

        library.activateLicense("TEST-LICENCE-KEY-0001")
        library.activateLicense(" ")

        assertEquals(listOf(LicenseStatusCode.LicenseStatus_LicenseInvalid, LicenseStatusCode.LicenseStatus_LicenseInvalid), reported)
        assertFalse(library.isLicensed())
    }
}
