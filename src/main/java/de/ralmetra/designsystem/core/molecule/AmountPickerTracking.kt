package de.ralmetra.designsystem.core.molecule

/**
 * Marker for an [AmountPicker]'s tracking behavior.
 */
interface AmountPickerTracking
