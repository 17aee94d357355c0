/*
 * Each test feeds a scanning ScanView sightings of codes, in the frame or out of it, and plays the
 * backend's part through RecordingScanListener's answer and fail. Timeouts are reached by
 * advancing the main looper's clock with idle. The focused list records each new lookup the view
 * starts, so its entries show whether a sighting was acted on.
 */
package com.lorrilix.util.scanner.statemachine

import android.os.Looper
import android.view.View
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.RecordingScanListener
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.scanner.corners
import com.lorrilix.util.scanner.inside
import com.lorrilix.util.scanner.item
import com.lorrilix.util.scanner.scanningView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan flow's state machines, driven by the codes a scanning ScanView sees. */
@RunWith(RobolectricTestRunner::class)
class ScannerStateMachineTest {

    private val listener = RecordingScanListener()
    private lateinit var view: ScanView

    @Before
    fun setUp() {
        view = scanningView(listener)
    }

    /**
     * Advances the main looper's clock, running the view's delayed steps that fall due within ms.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun see(code: String, inFrame: Boolean = true) =
        view.onScan(code, if (inFrame) view.inside else corners(1000f, 1800f), ScannedCodeType.EAN_13)

    @Test
    fun focusShowsThePreviewThenWaitsForTheCodeToLeaveBeforeTheNextOne() {
        see("A")
        listener.answer("A", item("A"))
        assertEquals("Item A", view.binding.lsvPreviewTitle.text.toString())
        // Seeing the code again while its preview is shown turns user interaction back on.
        see("A")
        assertEquals(true, listener.interaction.last())

        see("A")
        see("A")
        assertEquals(listOf("A"), listener.focused)
        // B is seen twice before it is expected among the focused codes.
        see("B")
        see("B")
        assertEquals(listOf("A", "B"), listener.focused)
    }

    @Test
    fun pulsingCancelsWhenTheCodeLeavesAndAnErrorHoldsUntilItTimesOut() {
        see("A")
        // Leaving the frame cancels the pending focus, so A coming back is focused a second time.
        see("A", inFrame = false)
        see("A")
        assertEquals(listOf("A", "A"), listener.focused)

        listener.fail("A", ResourceError.Type.PRODUCT_NOT_FOUND)
        assertEquals(View.VISIBLE, view.binding.lsvErrorLayout.visibility)
        // While the error is shown, a new code starts no lookup.
        see("B")
        assertEquals(listOf("A", "A"), listener.focused)

        // Four seconds on the looper clock let the error time out; afterwards one sighting of C is
        // enough.
        idle(4_000)
        see("C")
        assertEquals(listOf("A", "A", "C"), listener.focused)
    }

    @Test
    fun promotionAnswerIsNoError() {
        see("A")
        // A promotion answer is not shown as an error and does not hold new codes back.
        listener.fail("A", ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION)
        assertEquals(View.GONE, view.binding.lsvErrorLayout.visibility)
        see("B")
        see("B")
        assertEquals(listOf("A", "B"), listener.focused)
    }

    @Test
    fun autoScanGrabsAGrabbableItemAndHandsItOver() {
        view.setScanMode(ScanView.ScanMode.AUTO_SCAN)
        see("A")
        listener.answer("A", item("A", grabbable = true))
        see("A")
        // One second on the looper lets the auto-scan grab run; the listener completes the
        // handover at once.
        idle(1_000)

        assertEquals(listOf("Item A"), listener.grabbed)
        assertEquals(View.GONE, view.binding.lsvScanPreviewContainer.visibility)
        see("B")
        see("B")
        assertEquals(listOf("A", "B"), listener.focused)
    }

    @Test
    fun onlyAutoScanLoadsAStillCodeThatHasNoPreviewYet() {
        see("A")
        // Real time passes here, not looper time, between the two sightings of the still code.
        Thread.sleep(350)
        see("A")
        assertEquals(View.GONE, view.binding.lsvLoadingProductView.visibility)

        view.setScanMode(ScanView.ScanMode.AUTO_SCAN)
        see("B")
        Thread.sleep(350)
        see("B")
        assertEquals(View.VISIBLE, view.binding.lsvLoadingProductView.visibility)
    }
}
