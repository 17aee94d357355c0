/*
 * Lazily builds and caches a 17 by 17 dp dark gray drawing from one even-odd path of six closed
 * subpaths written with absolute coordinates. The subpaths are a plus sign, an open-cornered frame
 * band, two bent strokes and one bar. On the first read the getter runs ImageVector.Builder, keeps
 * the result in the private backing variable and returns it, and later reads skip the builder.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ShopppingListPlus: ImageVector
    get() {
        if (_shoppingListPlus != null) {
            return _shoppingListPlus!!
        }
        _shoppingListPlus = ImageVector.Builder(
            name = "ShoppingListPlus",
            defaultWidth = 17.0.dp,
            defaultHeight = 17.0.dp,
            viewportWidth = 17.0f,
            viewportHeight = 17.0f,
        ).apply {
            // 0xFF333333 is an opaque dark gray. The stroke colour has alpha 0, so the 1-unit
            // stroke width draws nothing visible and only the even-odd fill shows.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Plus shape centred near (12.907, 12.611). A vertical bar 1.25 wide (x 12.282 to
                // 13.532) crosses a horizontal bar 1.25 tall (y 11.986 to 13.236), and all four
                // ends are rounded.
                moveTo(12.907f, 9.35f)
                curveTo(13.221f, 9.35f, 13.481f, 9.586f, 13.526f, 9.894f)
                lineTo(13.532f, 9.988f)
                lineTo(13.532f, 11.985f)
                lineTo(15.531f, 11.986f)
                curveTo(15.883f, 11.986f, 16.169f, 12.266f, 16.169f, 12.611f)
                curveTo(16.169f, 12.925f, 15.933f, 13.185f, 15.625f, 13.229f)
                lineTo(15.531f, 13.236f)
                lineTo(13.532f, 13.235f)
                lineTo(13.532f, 15.234f)
                curveTo(13.532f, 15.587f, 13.253f, 15.873f, 12.907f, 15.873f)
                curveTo(12.594f, 15.873f, 12.334f, 15.636f, 12.289f, 15.329f)
                lineTo(12.282f, 15.234f)
                lineTo(12.282f, 13.235f)
                lineTo(10.284f, 13.236f)
                curveTo(9.932f, 13.236f, 9.646f, 12.956f, 9.646f, 12.611f)
                curveTo(9.646f, 12.297f, 9.882f, 12.038f, 10.19f, 11.993f)
                lineTo(10.284f, 11.986f)
                lineTo(12.282f, 11.985f)
                lineTo(12.282f, 9.988f)
                curveTo(12.282f, 9.635f, 12.562f, 9.35f, 12.907f, 9.35f)
                close()
                // Frame drawn as a single 1.25-unit band, with its outer edge at x 1.646 and y
                // 1.208 and its inner edge at x 2.896 and y 2.458. The right side ends at y about
                // 7.53 and the bottom at x about 7.92, each with a rounded cap. That leaves the
                // lower right open for the plus, which starts at x 9.646 and y 9.35, and because
                // the band encloses no interior, the frame's inside stays unpainted.
                moveTo(14.104f, 1.208f)
                curveTo(15.227f, 1.208f, 16.146f, 2.079f, 16.224f, 3.182f)
                lineTo(16.229f, 3.333f)
                lineTo(16.229f, 6.903f)
                curveTo(16.229f, 7.248f, 15.949f, 7.528f, 15.604f, 7.528f)
                curveTo(15.29f, 7.528f, 15.031f, 7.297f, 14.986f, 6.995f)
                lineTo(14.979f, 6.903f)
                lineTo(14.979f, 3.333f)
                curveTo(14.979f, 2.887f, 14.645f, 2.519f, 14.214f, 2.465f)
                lineTo(14.104f, 2.458f)
                lineTo(3.771f, 2.458f)
                curveTo(3.325f, 2.458f, 2.957f, 2.792f, 2.903f, 3.224f)
                lineTo(2.896f, 3.333f)
                lineTo(2.896f, 13.667f)
                curveTo(2.896f, 14.113f, 3.23f, 14.481f, 3.661f, 14.535f)
                lineTo(3.771f, 14.542f)
                lineTo(7.293f, 14.542f)
                curveTo(7.638f, 14.542f, 7.918f, 14.821f, 7.918f, 15.167f)
                curveTo(7.918f, 15.48f, 7.686f, 15.74f, 7.385f, 15.785f)
                lineTo(7.293f, 15.792f)
                lineTo(3.771f, 15.792f)
                curveTo(2.648f, 15.792f, 1.729f, 14.921f, 1.651f, 13.818f)
                lineTo(1.646f, 13.667f)
                lineTo(1.646f, 3.333f)
                curveTo(1.646f, 2.211f, 2.516f, 1.291f, 3.619f, 1.214f)
                lineTo(3.771f, 1.208f)
                lineTo(14.104f, 1.208f)
                close()
                // Lower bent stroke, running from its rounded left end near (4, 11.2) down to
                // about (6.3, 13.45) and up to (9.3, 8.9).
                moveTo(9.313f, 8.889f)
                curveTo(9.561f, 9.075f, 9.631f, 9.411f, 9.492f, 9.678f)
                lineTo(9.438f, 9.764f)
                lineTo(6.771f, 13.319f)
                curveTo(6.563f, 13.596f, 6.177f, 13.647f, 5.906f, 13.452f)
                lineTo(5.829f, 13.386f)
                lineTo(4.051f, 11.609f)
                curveTo(3.807f, 11.365f, 3.807f, 10.969f, 4.051f, 10.725f)
                curveTo(4.268f, 10.508f, 4.605f, 10.484f, 4.848f, 10.652f)
                lineTo(4.935f, 10.725f)
                lineTo(6.202f, 11.992f)
                lineTo(8.438f, 9.014f)
                curveTo(8.645f, 8.738f, 9.036f, 8.682f, 9.313f, 8.889f)
                close()
                // Upper bent stroke, the same shape placed 8.889 minus 3.556, or 5.333, units
                // higher.
                moveTo(9.313f, 3.556f)
                curveTo(9.561f, 3.742f, 9.631f, 4.078f, 9.492f, 4.345f)
                lineTo(9.438f, 4.431f)
                lineTo(6.771f, 7.986f)
                curveTo(6.563f, 8.263f, 6.177f, 8.314f, 5.906f, 8.119f)
                lineTo(5.829f, 8.053f)
                lineTo(4.051f, 6.275f)
                curveTo(3.807f, 6.031f, 3.807f, 5.635f, 4.051f, 5.391f)
                curveTo(4.268f, 5.174f, 4.605f, 5.15f, 4.848f, 5.319f)
                lineTo(4.935f, 5.391f)
                lineTo(6.202f, 6.659f)
                lineTo(8.438f, 3.681f)
                curveTo(8.645f, 3.404f, 9.036f, 3.348f, 9.313f, 3.556f)
                close()
                // Bar beside the upper stroke, from x 9.646 to 13.563 and 1.25 tall (y 5.653 to
                // 6.903). The lower row has no bar because the plus occupies that side.
                moveTo(12.938f, 5.653f)
                curveTo(13.283f, 5.653f, 13.563f, 5.933f, 13.563f, 6.278f)
                curveTo(13.563f, 6.592f, 13.331f, 6.851f, 13.03f, 6.896f)
                lineTo(12.938f, 6.903f)
                lineTo(10.271f, 6.903f)
                curveTo(9.926f, 6.903f, 9.646f, 6.623f, 9.646f, 6.278f)
                curveTo(9.646f, 5.964f, 9.877f, 5.704f, 10.178f, 5.66f)
                lineTo(10.271f, 5.653f)
                lineTo(12.938f, 5.653f)
                close()
            }
        }.build()
        return _shoppingListPlus!!
    }

/**
 * Null until the getter's first call fills it.
 */
private var _shoppingListPlus: ImageVector? = null
