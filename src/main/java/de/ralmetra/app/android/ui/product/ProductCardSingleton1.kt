/*
 * Composable lambda that draws a small two-colour vector icon. On its first use it builds a 12 by
 * 12 ImageVector from two filled paths and stores it in the shared hinweis property. Every later
 * call reuses that stored vector. After the cache step it turns the vector into a painter for the
 * current composer and hands it to an Image call. The only object created here is INSTANCE, so the
 * cached vector is the only state that calls share.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.ImageKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.ContentScale
import de.ralmetra.designsystem.icons.hinweis
import kotlin.jvm.internal.Lambda

internal class ProductCardSingleton1(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            var icon = hinweis
            // Build the hint icon once and cache it
            if (icon == null) {
                val size = 12.0f
                // The first four numeric arguments are all 12, so the path coordinates map one to
                // one onto the icon size.
                val builder = ImageVector.Builder("BasicHinweis", size, size, 12.0f, 12.0f, 0L, 0, false, 224)
                val innerColor = SolidColor(ColorKt.c(4284769380L))
                val innerPath = PathBuilder()
                // The first figure starts with a relative move from the origin to 6, 8.557. It is
                // closed by an ArcTo that ends at the same point.
                innerPath.a(PathNode.RelativeMoveTo(6.0f, 8.557f))
                innerPath.g(0.08f, 0.004f)
                innerPath.a(PathNode.ArcTo(0.682f, 0.682f, 0.0f, true, true, 6.0f, 8.557f))
                innerPath.c()
                innerPath.h(6.0f, 3.784f)
                innerPath.d(0.282f, 0.0f, 0.511f, 0.229f, 0.511f, 0.511f)
                innerPath.i(3.41f)
                innerPath.b(0.511f, 0.511f, true, true, -1.022f, 0.0f)
                innerPath.i(-3.41f)
                innerPath.d(0.0f, -0.282f, 0.229f, -0.511f, 0.511f, -0.511f)
                innerPath.c()
                // The inner path's nodes go to the builder with innerColor before the outer path's
                // nodes, so the two shapes are handed over in a fixed order.
                ImageVector.Builder.c(builder, innerPath.a, 1, innerColor, 0.0f, 0, 4.0f)
                val outerColor = SolidColor(ColorKt.c(4292480031L))
                val outerPath = PathBuilder()
                // The outer outline begins at 6, 0.375 and returns there through the ArcTo below.
                // A second figure that starts at 6, 1.398 closes back on its own start point in
                // the same way.
                outerPath.h(6.0f, 0.375f)
                outerPath.d(-0.508f, 0.0f, -0.972f, 0.289f, -1.196f, 0.745f)
                outerPath.f(0.498f, 9.892f)
                outerPath.b(1.203f, 1.203f, false, false, 1.08f, 1.733f)
                outerPath.e(8.844f)
                outerPath.b(1.203f, 1.203f, false, false, 1.08f, -1.733f)
                outerPath.f(7.196f, 1.12f)
                outerPath.a(PathNode.ArcTo(1.332f, 1.332f, 0.0f, false, false, 6.0f, 0.375f))
                outerPath.c()
                outerPath.h(6.0f, 1.398f)
                outerPath.b(0.31f, 0.31f, false, true, 0.278f, 0.173f)
                outerPath.g(4.306f, 8.771f)
                outerPath.b(0.18f, 0.18f, false, true, -0.162f, 0.26f)
                outerPath.f(1.578f, 10.602f)
                outerPath.b(0.18f, 0.18f, false, true, -0.162f, -0.26f)
                outerPath.g(4.306f, -8.771f)
                outerPath.a(PathNode.ArcTo(0.31f, 0.31f, 0.0f, false, true, 6.0f, 1.398f))
                outerPath.c()
                ImageVector.Builder.c(builder, outerPath.a, 1, outerColor, 0.0f, 0, 4.0f)
                icon = builder.d()
                // Writing the built vector into hinweis is what makes the null check above false
                // on every later call.
                hinweis = icon
            }
            composer.v(1595907091)
            ImageKt.a(
                VectorPainterKt.b(icon, composer), null, Modifier.Companion.c, Alignment.Companion.e,
                ContentScale.Companion.b, 1.0f, null, composer, 56, 0
            )
            composer.J()
        }
    }

    companion object {
        /**
         * Arity 2 matches the Composer and Int parameters of invoke. JvmField exposes INSTANCE as
         * a plain static field.
         */
        @JvmField
        val INSTANCE = ProductCardSingleton1(2)
    }
}
