package com.fentavio.peltedor.util.ui.blur

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The canvas the parent is drawn into for blurring. Its own type lets a view tell a blur pass from
 * a normal draw.
 */
internal class BlurCanvas(bitmap: Bitmap) : Canvas(bitmap)
