/*
 * Selects which of a TextView's four compound drawable slots setDrawableAt fills.
 */
package de.ralmetra.app.android.ui.shared

enum class TextViewDrawablePosition {
    LEFT, TOP, RIGHT, BOTTOM
}
