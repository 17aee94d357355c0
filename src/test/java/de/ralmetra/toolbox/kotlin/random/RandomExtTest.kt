package de.ralmetra.toolbox.kotlin.random

import de.ralmetra.toolbox.text.Chars
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlin.random reads android.os.Build, which only the sandbox provides.
@RunWith(RobolectricTestRunner::class)
class RandomExtTest {

    @Test
    fun resultsAre13CharactersFromTheAlphabet() {
        // About one number in ten has fewer than 13 digits and must be padded with zeros.
        repeat(200) {
            assertTrue(Regex("[0-9]{13}").matches(randomString(Chars.digits)))
        }
        assertTrue(Regex("[xy]{13}").matches(randomString(listOf('x', 'y'))))
    }
}
