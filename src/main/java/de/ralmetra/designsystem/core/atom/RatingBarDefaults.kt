/*
 * Standard star sizes, as dp Floats, for RatingBar's starSize.
 */
package de.ralmetra.designsystem.core.atom

object RatingBarDefaults {
  const val StarSize = 16f
  const val SmallStarSize = 14f
}
