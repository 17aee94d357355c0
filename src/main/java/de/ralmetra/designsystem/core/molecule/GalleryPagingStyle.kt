/*
 * Selects the indicator look: plain dots, or dots on a pill.
 */
package de.ralmetra.designsystem.core.molecule

enum class GalleryPagingStyle {
    BlackDots,
    BlackDotsWithBlur,
}
