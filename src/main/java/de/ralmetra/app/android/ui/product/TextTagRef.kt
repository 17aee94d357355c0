/*
 * Wraps an optional product text tag so it can travel as a Parcelable navigation argument.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextTagRef(val textTag: Product.Text.Tag?) : Parcelable
