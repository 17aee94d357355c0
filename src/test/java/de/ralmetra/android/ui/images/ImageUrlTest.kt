/*
 * Checks which query parameters enrich adds to an image URL, using the display width of the
 * Robolectric screen.
 */
package de.ralmetra.android.ui.images

import android.content.Context
import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageUrlTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun httpImageUrlGetsWidthAndServiceDefaultsWithoutOverridingGivenOnes() {
        val screen = context.resources.displayMetrics.widthPixels
        // ScreenWidth(0.5) takes half the display width, so a 1080-pixel screen gives width=540.
        // The given format=png stays, and auto=webp is added.
        val half = Url("https://img.example/p.png?format=png").enrich(context, ImageWidth.ScreenWidth(0.5).value)
        assertEquals((0.5 * screen).toInt().toString(), half.parameters["width"])
        assertEquals("png", half.parameters["format"])
        assertEquals("webp", half.parameters["auto"])

        val px = Url("https://img.example/p.png").enrich(context, ImageWidth.Px(320).value)
        assertEquals("320", px.parameters["width"])
        // Original adds no width parameter. A file URL comes back unchanged, even when a width is
        // passed.
        assertEquals(null, Url("https://img.example/p.png").enrich(context, ImageWidth.Original.value).parameters["width"])
        assertEquals(Url("file:///a.png"), Url("file:///a.png").enrich(context, 100.0))
    }
}
