/*
 * Units for receipt quantities: count, weight, length, volume, area, energy, or Undefined.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.enums

enum class QuantityMeasure {
    Count,
    Kilogram,
    Lbs,
    Meters,
    Inches,
    Liter,
    CubicMeters,
    SquareMeters,
    KilowattHour,
    Undefined
}
