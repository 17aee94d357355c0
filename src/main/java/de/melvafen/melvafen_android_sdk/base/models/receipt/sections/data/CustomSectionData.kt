/*
 * Common base for receipt custom section entries: a kind tag plus a sequence number.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

import android.os.Parcelable

abstract class CustomSectionData(
    open val type: CustomSectionDataType,
    open val sequenceNumber: Int,
): Parcelable
