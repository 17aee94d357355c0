/*
 * Exposes the bounds, step, current amount and editability that an amount picker reads.
 */
package de.ralmetra.app.android.models.product

interface AmountPickerHolder {
    val isUpdatable: Boolean
    val minValue: Int
    val stepSize: Int
    val amount: Int
    val maxValue: Int
}
