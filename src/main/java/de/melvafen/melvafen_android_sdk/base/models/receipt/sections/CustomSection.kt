/*
 * Pairs a position and a section type with an optional title and data entries; title and data are
 * null when not given.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections

import android.os.Parcelable

import com.google.gson.annotations.Expose

import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.CustomSectionData

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomSection(
    @Expose
    val position: CustomSectionPosition,
    @Expose
    val section: CustomSectionType,
    @Expose
    val title: String? = null,
    @Expose
    val data: List<CustomSectionData>? = null
) : Parcelable
