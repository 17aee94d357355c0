/*
 * Kinds of receipt reference; the two subclasses default to Return or Original.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.reference

enum class ReceiptReferenceType {
    Return,
    Original,
    Undefined
}
