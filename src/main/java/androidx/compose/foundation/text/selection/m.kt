/*
 * Turns a selection layout into a Selection by the rule that [a] picks. 0 keeps the raw handle
 * offsets, and 1 does the same and then applies ensureAtLeastOneChar. 2 and 3 defer to word and
 * paragraph adjustment, and any other value moves only the dragged handle.
 */
package androidx.compose.foundation.text.selection

internal class m(
    @JvmField val a: Int,
) : SelectionAdjustment {
    override fun adjust(layout: SelectionLayout): Selection {
        when (a) {
            0 -> {
                layout as SingleSelectionLayout
                val info = layout.info
                return Selection(
                    start = info.anchorForOffset(info.rawStartHandleOffset),
                    end = info.anchorForOffset(info.rawEndHandleOffset),
                    handlesCrossed = layout.crossStatus == CrossStatus.CROSSED,
                )
            }

            1 -> {
                layout as SingleSelectionLayout
                val info = layout.info
                return Selection(
                    start = info.anchorForOffset(info.rawStartHandleOffset),
                    end = info.anchorForOffset(info.rawEndHandleOffset),
                    handlesCrossed = layout.crossStatus == CrossStatus.CROSSED,
                ).ensureAtLeastOneChar(layout)
            }

            2 -> return SelectionAdjustment.Word.adjust(layout)
            3 -> return SelectionAdjustment.Paragraph.adjust(layout)
        }

        val layout = layout as SingleSelectionLayout
        val info = layout.info
        val previousSelection = layout.previousSelection
        // With no earlier selection to keep an anchor from, the result falls back to word
        // adjustment.
        if (previousSelection == null) {
            return SelectionAdjustment.Word.adjust(layout)
        }

        // Only the anchor of the dragged handle moves; the other one is kept from the previous selection.
        var anchor = previousSelection
        var previousAnchor = previousSelection.end
        var start = previousSelection.start
        val adjusted: Selection.AnchorInfo
        val end: Selection.AnchorInfo

        if (layout.isStartHandle) {
            adjusted = layout.updateSelectionBoundary(info, start)
            end = previousAnchor
            // previousAnchor now holds the old start, so the change check below compares against
            // the handle that moved.
            previousAnchor = start
            start = adjusted
        } else {
            adjusted = layout.updateSelectionBoundary(info, previousAnchor)
            end = adjusted
        }

        // When the dragged boundary lands where it already was, the previous selection is returned
        // unchanged.
        if (adjusted != previousAnchor) {
            // In a collapsed layout the offsets decide: start 7 and end 3 mark the handles as
            // crossed, while start 3 and end 7 do not.
            val handlesCrossed = layout.crossStatus == CrossStatus.CROSSED ||
                (layout.crossStatus == CrossStatus.COLLAPSED && start.offset > end.offset)
            anchor = Selection(
                start = start,
                end = end,
                handlesCrossed = handlesCrossed,
            ).ensureAtLeastOneChar(layout)
        }

        return anchor
    }
}
