package de.ralmetra.designsystem.core.atom

/**
 * DefaultAction does nothing when invoked; DefaultSize is 64f.
 */
object PdfDefaults {
    val DefaultSize = 64f
    val DefaultAction: () -> Unit = {}
}
