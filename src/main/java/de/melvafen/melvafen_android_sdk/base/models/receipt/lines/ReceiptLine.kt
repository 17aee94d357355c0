/*
 * Shared base for receipt line models, holding the type, texts and sequence number that subclasses
 * override.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.lines

import android.os.Parcelable
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.LineType

abstract class ReceiptLine(
	open val type: LineType,
	open val text: String?,
	open val additionalText: String?,
	open val sequenceNumber: Int,
) : Parcelable
