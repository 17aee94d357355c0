package androidx.compose.material

import androidx.compose.ui.layout.Placeable

/**
 * Placement blocks of the app's layout modifiers that R8 merged into this class, selected by
 * [kind]: [placeable] is placed shifted by [offset] pixels.
 */
class h_2(
    private val offset: Int,
    private val kind: Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        when (kind) {
            // Measured one padding wider on each side than reported: centred horizontally.
            3 -> placeable.place(-offset, 0)
            // Measured one padding taller on each side than reported: centred vertically.
            4 -> placeable.place(0, -offset)
            // Page component with top padding: placed below it.
            5 -> placeable.place(0, offset)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
