/*
 * Blurs bitmaps with RenderScript's intrinsic blur. It creates RenderScript and the script lazily,
 * and keeps one output allocation for as long as the bitmap size stays the same.
 */
package com.fentavio.peltedor.util.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

internal class BlurEngine(context: Context) {
    val renderScript: RenderScript by lazy { RenderScript.create(context) }
    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(
            renderScript, Element.U8_4(renderScript)
        )
    }
    var outputAllocation: Allocation? = null
    var width = -1
    /**
     * A value of -1 matches no bitmap, so the first blur always creates the output allocation.
     */
    var height = -1

    // Factor by which the blurred content is scaled down
    fun scaleFactor(): Float = 8f

    fun createBitmap(bitmapWidth: Int, bitmapHeight: Int): Bitmap =
        Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

    // Blurs the bitmap in place and returns it
    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        // A fresh input allocation is built from the bitmap on each call and destroyed at the end.
        // Its U8_4 element matches the ARGB_8888 bitmaps from createBitmap.
        val inputAllocation = Allocation.createFromBitmap(renderScript, bitmap)
        if (bitmap.height != height || bitmap.width != width) {
            outputAllocation?.destroy()
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)
            width = bitmap.width
            height = bitmap.height
        }
        // ScriptIntrinsicBlur accepts radii above 0 up to 25.
        blurScript.setRadius(radius)
        blurScript.setInput(inputAllocation)
        blurScript.forEach(outputAllocation)
        outputAllocation?.copyTo(bitmap)
        inputAllocation.destroy()
        return bitmap
    }
}
