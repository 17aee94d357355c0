/*
 * Position values for a CustomSection, with Undefined alongside Before and After.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections

enum class CustomSectionPosition {
    Before,
    After,
    Undefined
}
