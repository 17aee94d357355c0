/*
 * Emits a fixed sequence of Material 3 Icon composables into a FlowRowScope, so a FlowRow running
 * this lambda lays them out in wrapping rows. Most vectors come from properties declared
 * elsewhere. Five are built inline with ImageVector.Builder and kept in top-level nullable vars:
 * calendarIcon, icon, moreIcon, noConnectionIcon and warningCircleIcon. Each of those five follows
 * one order: read the var into a local, build only if it is null, write the result back, then pass
 * the local to Icon. Those vars are the only state shared between runs of the lambda.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The receiver is FlowRowScope, so this content can only run where such a scope is supplied,
 * though nothing here uses the scope's members. Every Icon gets a null contentDescription, so
 * accessibility services treat them as decorative. No tint is passed, so each Icon uses its
 * default tint.
 */
internal val RsmIconsFlowRowContent: @Composable FlowRowScope.() -> Unit = {
  Icon(
    imageVector = Icons.Outlined.ArrowRight,
    contentDescription = null,
  )
  Icon(
    imageVector = Icons.Outlined.ArrowRightBold,
    contentDescription = null,
  )
  Icon(
    imageVector = Icons.Outlined.Birthday,
    contentDescription = null,
  )
  // Built on first use and cached in the icon's file
  var calendar = calendarIcon
  if (calendar == null) {
    // The default size of 16.dp over a 16 by 16 viewport makes one path unit draw as 1.dp, and
    // every coordinate below is in those units.
    calendar = ImageVector.Builder(
      name = "Calendar",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      // Every calendar path shares one style. The fill has alpha zero, so nothing is filled, and
      // the 1.2-wide round-capped grey stroke is all that shows.
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Two short ticks at x 5.333 and 10.667 run from y 1.333 to 4. They cross the frame's top
        // edge at y 2.667, so they stick out above it.
        moveTo(5.333f, 1.333f)
        verticalLineTo(4f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(10.667f, 1.333f)
        verticalLineTo(4f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The frame's straight edges span x 2 to 14 and y 2.667 to 14.667. Each cubic corner bends
        // over 1.333 units, e.g. the last curve goes from (14, 4) back to the start at (12.667,
        // 2.667).
        moveTo(12.667f, 2.667f)
        horizontalLineTo(3.333f)
        curveTo(2.597f, 2.667f, 2f, 3.264f, 2f, 4f)
        verticalLineTo(13.333f)
        curveTo(2f, 14.07f, 2.597f, 14.667f, 3.333f, 14.667f)
        horizontalLineTo(12.667f)
        curveTo(13.403f, 14.667f, 14f, 14.07f, 14f, 13.333f)
        verticalLineTo(4f)
        curveTo(14f, 3.264f, 13.403f, 2.667f, 12.667f, 2.667f)
        close()
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // This full-width rule at y 6.667 meets both side edges of the frame, at x 2 and x 14.
        moveTo(2f, 6.667f)
        horizontalLineTo(14f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Each of the six dots is a line only about 0.007 long. The round caps add half the 1.2
        // stroke width at each end, so each draws as a dot about 1.2 across. Their centers form
        // three columns (x 5.333, 8, 10.667) by two rows (y 9.333, 12).
        moveTo(5.333f, 9.333f)
        horizontalLineTo(5.34f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(8f, 9.333f)
        horizontalLineTo(8.007f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(10.667f, 9.333f)
        horizontalLineTo(10.673f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(5.333f, 12f)
        horizontalLineTo(5.34f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(8f, 12f)
        horizontalLineTo(8.007f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF757575)),
        strokeLineWidth = 1.2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(10.667f, 12f)
        horizontalLineTo(10.673f)
      }
    }.build()
    // The var is written only after build() returns. Because it is a plain var and not Compose
    // state, the write triggers no recomposition.
    calendarIcon = calendar
  }
  Icon(
    imageVector = calendar,
    contentDescription = null,
  )
  Icon(
    imageVector = Icons.Outlined.Cart,
    contentDescription = null,
  )
  Icon(
    imageVector = Check,
    contentDescription = null,
  )
  Icon(
    imageVector = Icons.Outlined.CheckCircle,
    contentDescription = null,
  )
  Icon(
    imageVector = CheckInBubble,
    contentDescription = null,
  )
  Icon(
    imageVector = ChevronDown,
    contentDescription = null,
  )
  Icon(
    imageVector = ChevronDownCircle,
    contentDescription = null,
  )
  Icon(
    imageVector = CloseCircle,
    contentDescription = null,
  )
  // Built on first use and cached in the icon's file
  var coupon = icon
  if (coupon == null) {
    // A 24 by 24 viewport at 24.dp again gives one unit per dp.
    coupon = ImageVector.Builder(
      name = "Coupon",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // This is one filled path using EvenOdd, so a point is painted when a ray from it crosses an
      // odd number of subpath edges. The inner rectangle cuts a hole in the outer one. The shapes
      // inside that hole are crossed three times, so they are painted again.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // The outer contour is a rounded rectangle from x 1 to 23 and y 5 to 20, with corners of
        // about 2 units.
        moveTo(21.009f, 5f)
        curveTo(22.109f, 5f, 23f, 5.893f, 23f, 6.992f)
        verticalLineToRelative(11.016f)
        curveToRelative(0f, 1.1f, -0.89f, 1.992f, -1.991f, 1.992f)
        lineTo(2.99f, 20f)
        curveTo(1.891f, 20f, 1f, 19.107f, 1f, 18.008f)
        lineTo(1f, 6.992f)
        curveTo(1f, 5.892f, 1.89f, 5f, 2.991f, 5f)
        lineTo(21.01f, 5f)
        close()
        // The inner contour sits one unit in on each side (x 2 to 22, y 6 to 19) and has corners
        // of about 1 unit. Under EvenOdd it leaves only a 1-unit frame filled.
        moveTo(21.009f, 6f)
        lineTo(2.99f, 6f)
        arcToRelative(0.99f, 0.99f, 0f, false, false, -0.984f, 0.876f)
        lineTo(2f, 6.992f)
        verticalLineToRelative(11.016f)
        curveToRelative(0f, 0.508f, 0.383f, 0.928f, 0.876f, 0.985f)
        lineTo(2.99f, 19f)
        lineTo(21.01f, 19f)
        arcToRelative(0.99f, 0.99f, 0f, false, false, 0.984f, -0.876f)
        lineToRelative(0.007f, -0.116f)
        lineTo(22.001f, 6.992f)
        arcToRelative(0.993f, 0.993f, 0f, false, false, -0.876f, -0.985f)
        lineTo(21.01f, 6f)
        close()
        // These are three bars, each 1 unit tall: x 4 to 10 and x 13 to 20 at y 16 to 17, then x 4
        // to 20 at y 14 to 15. For example, the first goes from (10, 16) down to (10, 17), left to
        // (4, 17), up by 1, and right by 6 back to the start.
        moveTo(10f, 16f)
        verticalLineToRelative(1f)
        lineTo(4f, 17f)
        verticalLineToRelative(-1f)
        horizontalLineToRelative(6f)
        close()
        moveTo(20f, 16f)
        verticalLineToRelative(1f)
        horizontalLineToRelative(-7f)
        verticalLineToRelative(-1f)
        horizontalLineToRelative(7f)
        close()
        moveTo(20f, 14f)
        verticalLineToRelative(1f)
        lineTo(4f, 15f)
        verticalLineToRelative(-1f)
        horizontalLineToRelative(16f)
        close()
        // This draws a 6 by 4 block from (9, 8) to (15, 12), then a 2 by 1 mark from (19, 8) to
        // (21, 9).
        moveTo(15f, 8f)
        verticalLineToRelative(4f)
        lineTo(9f, 12f)
        lineTo(9f, 8f)
        horizontalLineToRelative(6f)
        close()
        moveTo(21f, 8f)
        verticalLineToRelative(1f)
        horizontalLineToRelative(-2f)
        lineTo(19f, 8f)
        horizontalLineToRelative(2f)
        close()
      }
    }.build()
    // The result is cached in the var icon from CouponKt.kt, which is reachable without an import
    // because both files share a package.
    icon = coupon
  }
  Icon(
    imageVector = coupon,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.HeartOutline,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.HeartFilled,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.InfoCircle,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.Minus,
    contentDescription = null,
  )
  // Built on first use and cached in the icon's file
  var more = moreIcon
  if (more == null) {
    // The More icon is three stroked circles on a 24 by 24 viewport.
    more = ImageVector.Builder(
      name = "More",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // The fill has alpha zero and the stroke is black and 1 unit wide, so each circle draws as
      // an outline only.
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // moveTo sets the center (3, 12), and moveToRelative steps 2 units left to the leftmost
        // point (1, 12), where the circle starts.
        moveTo(3f, 12f)
        moveToRelative(-2f, 0f)
        // Under SVG arc rules, an arc whose end equals its start draws nothing, so a full circle
        // needs two half arcs of radius 2. The first goes 4 units right to (5, 12) and the second
        // goes 4 units back. The other two circles repeat this at centers x 12 and x 21.
        arcToRelative(2f, 2f, 0f, true, true, 4f, 0f)
        arcToRelative(2f, 2f, 0f, true, true, -4f, 0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(12f, 12f)
        moveToRelative(-2f, 0f)
        arcToRelative(2f, 2f, 0f, true, true, 4f, 0f)
        arcToRelative(2f, 2f, 0f, true, true, -4f, 0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(21f, 12f)
        moveToRelative(-2f, 0f)
        arcToRelative(2f, 2f, 0f, true, true, 4f, 0f)
        arcToRelative(2f, 2f, 0f, true, true, -4f, 0f)
      }
    }.build()
    moreIcon = more
  }
  Icon(
    imageVector = more,
    contentDescription = null,
  )
  // Built on first use and cached in the icon's file
  var noConnection = noConnectionIcon
  if (noConnection == null) {
    // The non-square 18 by 15 viewport at 18.dp by 15.dp still maps units one to one in each
    // direction, so the icon is wider than it is tall.
    noConnection = ImageVector.Builder(
      name = "NoConnection",
      defaultWidth = 18.dp,
      defaultHeight = 15.dp,
      viewportWidth = 18f,
      viewportHeight = 15f,
    ).apply {
      // This is a single white NonZero path made of six closed subpaths. Icon's default tint, when
      // it is a specified color, replaces this fill when drawn.
      path(
        fill = SolidColor(Color(0xFFFFFFFF)),
        stroke = null,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Each of the first four subpaths is a curved band with one straight edge at about 45
        // degrees. Here that edge runs from (3.609, 3.219) to (5.234, 4.844), which is 1.625 in
        // both x and y.
        moveTo(3.609f, 3.219f)
        lineTo(5.234f, 4.844f)
        curveTo(3.896f, 5.354f, 2.711f, 6.154f, 1.68f, 7.242f)
        curveTo(1.612f, 7.315f, 1.534f, 7.354f, 1.445f, 7.359f)
        curveTo(1.357f, 7.359f, 1.279f, 7.323f, 1.211f, 7.25f)
        lineTo(0.188f, 6.227f)
        curveTo(0.125f, 6.164f, 0.091f, 6.096f, 0.086f, 6.023f)
        curveTo(0.086f, 5.945f, 0.112f, 5.875f, 0.164f, 5.813f)
        curveTo(0.596f, 5.297f, 1.104f, 4.818f, 1.688f, 4.375f)
        curveTo(2.276f, 3.932f, 2.917f, 3.547f, 3.609f, 3.219f)
        close()
        moveTo(8.203f, 4.211f)
        lineTo(6.273f, 2.273f)
        curveTo(6.742f, 2.164f, 7.201f, 2.083f, 7.648f, 2.031f)
        curveTo(8.102f, 1.974f, 8.549f, 1.945f, 8.992f, 1.945f)
        curveTo(10.18f, 1.945f, 11.331f, 2.115f, 12.445f, 2.453f)
        curveTo(13.56f, 2.786f, 14.581f, 3.245f, 15.508f, 3.828f)
        curveTo(16.435f, 4.411f, 17.208f, 5.073f, 17.828f, 5.813f)
        curveTo(17.88f, 5.875f, 17.906f, 5.945f, 17.906f, 6.023f)
        curveTo(17.906f, 6.096f, 17.872f, 6.164f, 17.805f, 6.227f)
        lineTo(16.781f, 7.25f)
        curveTo(16.713f, 7.323f, 16.635f, 7.359f, 16.547f, 7.359f)
        curveTo(16.463f, 7.359f, 16.388f, 7.326f, 16.32f, 7.258f)
        curveTo(15.372f, 6.263f, 14.281f, 5.5f, 13.047f, 4.969f)
        curveTo(11.813f, 4.438f, 10.466f, 4.164f, 9.008f, 4.148f)
        curveTo(8.878f, 4.148f, 8.745f, 4.154f, 8.609f, 4.164f)
        curveTo(8.474f, 4.174f, 8.339f, 4.19f, 8.203f, 4.211f)
        close()
        moveTo(7.141f, 6.742f)
        lineTo(9.125f, 8.727f)
        curveTo(8.594f, 8.711f, 8.07f, 8.776f, 7.555f, 8.922f)
        curveTo(7.044f, 9.068f, 6.563f, 9.276f, 6.109f, 9.547f)
        curveTo(5.661f, 9.813f, 5.271f, 10.128f, 4.938f, 10.492f)
        curveTo(4.865f, 10.57f, 4.784f, 10.612f, 4.695f, 10.617f)
        curveTo(4.612f, 10.622f, 4.531f, 10.591f, 4.453f, 10.523f)
        lineTo(3.297f, 9.375f)
        curveTo(3.24f, 9.313f, 3.208f, 9.247f, 3.203f, 9.18f)
        curveTo(3.198f, 9.107f, 3.221f, 9.039f, 3.273f, 8.977f)
        curveTo(3.706f, 8.456f, 4.255f, 8f, 4.922f, 7.609f)
        curveTo(5.594f, 7.214f, 6.333f, 6.924f, 7.141f, 6.742f)
        close()
        moveTo(14.031f, 10.039f)
        lineTo(10.727f, 6.727f)
        curveTo(11.539f, 6.888f, 12.302f, 7.172f, 13.016f, 7.578f)
        curveTo(13.729f, 7.979f, 14.297f, 8.445f, 14.719f, 8.977f)
        curveTo(14.771f, 9.039f, 14.794f, 9.107f, 14.789f, 9.18f)
        curveTo(14.789f, 9.247f, 14.758f, 9.313f, 14.695f, 9.375f)
        lineTo(14.031f, 10.039f)
        close()
        // The fifth subpath is a rounded shape centered on x 9. It runs from its top at y 11.07
        // down to a point near (9, 14.789).
        moveTo(9f, 11.07f)
        curveTo(9.526f, 11.07f, 10.01f, 11.188f, 10.453f, 11.422f)
        curveTo(10.901f, 11.656f, 11.247f, 11.93f, 11.492f, 12.242f)
        curveTo(11.539f, 12.31f, 11.557f, 12.378f, 11.547f, 12.445f)
        curveTo(11.542f, 12.513f, 11.51f, 12.573f, 11.453f, 12.625f)
        lineTo(9.578f, 14.43f)
        curveTo(9.432f, 14.57f, 9.318f, 14.664f, 9.234f, 14.711f)
        curveTo(9.156f, 14.763f, 9.078f, 14.789f, 9f, 14.789f)
        curveTo(8.927f, 14.789f, 8.849f, 14.763f, 8.766f, 14.711f)
        curveTo(8.688f, 14.664f, 8.573f, 14.57f, 8.422f, 14.43f)
        lineTo(6.547f, 12.625f)
        curveTo(6.495f, 12.573f, 6.464f, 12.518f, 6.453f, 12.461f)
        curveTo(6.443f, 12.398f, 6.456f, 12.336f, 6.492f, 12.273f)
        curveTo(6.732f, 11.956f, 7.076f, 11.677f, 7.523f, 11.438f)
        curveTo(7.977f, 11.193f, 8.469f, 11.07f, 9f, 11.07f)
        close()
        // The last subpath is a strip about 0.93 wide at 45 degrees, running from near (2.3, 0.1)
        // to near (16.5, 14.3). Its values of y minus x stay between -2.867 and -1.547. The bands'
        // straight edges sit at about -0.4 on one side and -4 on the other, so the strip passes
        // through the gap between them without touching any band.
        moveTo(15.719f, 14.172f)
        lineTo(2.461f, 0.914f)
        curveTo(2.378f, 0.831f, 2.336f, 0.724f, 2.336f, 0.594f)
        curveTo(2.336f, 0.464f, 2.378f, 0.352f, 2.461f, 0.258f)
        curveTo(2.555f, 0.164f, 2.667f, 0.12f, 2.797f, 0.125f)
        curveTo(2.927f, 0.13f, 3.036f, 0.174f, 3.125f, 0.258f)
        lineTo(16.375f, 13.516f)
        curveTo(16.469f, 13.604f, 16.516f, 13.714f, 16.516f, 13.844f)
        curveTo(16.516f, 13.969f, 16.469f, 14.078f, 16.375f, 14.172f)
        curveTo(16.287f, 14.26f, 16.177f, 14.305f, 16.047f, 14.305f)
        curveTo(15.922f, 14.305f, 15.813f, 14.26f, 15.719f, 14.172f)
        close()
      }
    }.build()
    noConnectionIcon = noConnection
  }
  Icon(
    imageVector = noConnection,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.Plus,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.QrCode,
    contentDescription = null,
  )
  Icon(
    imageVector = RsmIcons.Search,
    contentDescription = null,
  )
  Icon(
    imageVector = Shipment,
    contentDescription = null,
  )
  Icon(
    imageVector = ShipmentCheck,
    contentDescription = null,
  )
  Icon(
    imageVector = ShoppingBag,
    contentDescription = null,
  )
  Icon(
    imageVector = ShoppingList,
    contentDescription = null,
  )
  Icon(
    imageVector = ShopppingListPlus,
    contentDescription = null,
  )
  Icon(
    imageVector = warningIcon,
    contentDescription = null,
  )
  // Built on first use and cached in the icon's file
  var warningCircle = warningCircleIcon
  if (warningCircle == null) {
    // The builder is named ExclamationMark, while the result is cached in warningCircleIcon. It
    // uses a 16 by 16 viewport at 16.dp and the same stroke style as the calendar.
    warningCircle = ImageVector.Builder(
      name = "ExclamationMark",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      // A group with no arguments keeps its default transform (no rotation, scale 1, no
      // translation), so the three paths draw exactly as they would outside it.
      group {
        path(
          fill = SolidColor(Color(0x00000000)),
          stroke = SolidColor(Color(0xFF757575)),
          strokeLineWidth = 1.2f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          // This circle is centered on (8, 8) with radius 6.667. It is drawn as four cubic quarter
          // arcs, each ending on an axis point, e.g. from (8, 14.667) to (14.667, 8).
          moveTo(8f, 14.667f)
          curveTo(11.682f, 14.667f, 14.667f, 11.682f, 14.667f, 8f)
          curveTo(14.667f, 4.318f, 11.682f, 1.333f, 8f, 1.333f)
          curveTo(4.318f, 1.333f, 1.333f, 4.318f, 1.333f, 8f)
          curveTo(1.333f, 11.682f, 4.318f, 14.667f, 8f, 14.667f)
          close()
        }
        path(
          fill = SolidColor(Color(0x00000000)),
          stroke = SolidColor(Color(0xFF757575)),
          strokeLineWidth = 1.2f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          // The stem of the mark runs at x 8 from y 5.333 down to y 8.
          moveTo(8f, 5.333f)
          verticalLineTo(8f)
        }
        path(
          fill = SolidColor(Color(0x00000000)),
          stroke = SolidColor(Color(0xFF757575)),
          strokeLineWidth = 1.2f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          // The dot below the stem, at y 10.667, is a 0.007-long round-capped line. Like the
          // calendar dots, it draws as a dot about 1.2 across.
          moveTo(8f, 10.667f)
          horizontalLineTo(8.007f)
        }
      }
    }.build()
    warningCircleIcon = warningCircle
  }
  Icon(
    imageVector = warningCircle,
    contentDescription = null,
  )
}
