/*
 * Renders a product's legal flags (biocide, medical product, nutritional supplement, warning note)
 * as styled, clickable text chips in a flex layout. Callers either assign a Model directly or call
 * fromLegalProperties, which folds a list of legal properties into a Model and assigns it. The
 * model setter then rebuilds all chips and shows the view only when at least one flag is set. Taps
 * are reported through onFlagClickListener with the flag of the tapped chip.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import com.google.android.flexbox.FlexboxLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.TextViewDrawablePosition
import de.ralmetra.app.android.ui.shared.setDrawableAt
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class ProductFlagsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs, R.attr.productFlagsViewStyle) {

    // Starts hidden. Assigning a model equal to the default returns early, so the view stays gone
    // until a model with a flag arrives.
    init {
        visibility = View.GONE
    }

    data class Model(
        val isBiocideProduct: Boolean,
        val isMedicalProduct: Boolean,
        val isNutritionalSupplement: Boolean,
        val hasWarningNote: Boolean,
        val biocideProductLabel: String?,
        val medicalProductLabel: String?,
        val nutritionalSupplementLabel: String?,
        val warningNoteLabel: String?,
    ) {
        /**
         * Drives visibility in the model setter; the label fields play no part, so a label without
         * its flag shows nothing.
         */
        val hasAnyFlag =
            isBiocideProduct || isMedicalProduct || isNutritionalSupplement || hasWarningNote
    }

    // Builds one chip; the style sets its look and also picks its leading icon.
    private fun addFlagView(
        flag: ProductFlag,
        text: String,
        @StyleRes style: Int,
    ) {
        val flagTextView = TextView(context, null, 0, style)
        flagTextView.text = text
        // The listener is read at click time, so onFlagClickListener may be set before or after
        // the model.
        flagTextView.setThrottledClickListener {
            onFlagClickListener?.invoke(flag)
        }
        // Only these two style ids are matched. Nutritional supplement and warning note chips
        // reuse the medical style, so they get the warning icon too; any other style gets no icon.
        val drawable =
            when (style) {
                R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Medical ->
                    getDrawableCompat(
                        de.ralmetra.app.android.R.drawable.ic_flag_warning,
                        flagTextView.context,
                    )

                R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Biocide ->
                    getDrawableCompat(
                        de.ralmetra.app.android.R.drawable.ic_flag_biocide,
                        flagTextView.context,
                    )

                else -> null
            }
        flagTextView.setDrawableAt(
            drawable,
            TextViewDrawablePosition.LEFT,
        )
        addView(flagTextView)
    }

    // Removing all children first keeps chips from piling up across assignments, and data-class
    // equality lets an unchanged model skip the rebuild. Chips are added in a fixed order
    // (biocide, medical, supplement, warning) whatever order the source data had. A null label
    // falls back to a string resource.
    var model: Model = Model(false, false, false, false, null, null, null, null)
        set(value) {
            if (value == field) {
                return
            }
            field = value

            removeAllViews()

            if (value.isBiocideProduct) {
                addFlagView(
                    ProductFlag.BIOCIDE,
                    value.biocideProductLabel ?: context.getString(R.string.biocidal_product),
                    R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Biocide,
                )
            }

            if (value.isMedicalProduct) {
                addFlagView(
                    ProductFlag.MEDICAL_PRODUCT,
                    value.medicalProductLabel ?: context.getString(R.string.medical_product),
                    R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Medical,
                )
            }

            if (value.isNutritionalSupplement) {
                addFlagView(
                    ProductFlag.NUTRITIONAL_SUPPLEMENT,
                    value.nutritionalSupplementLabel
                        ?: context.getString(R.string.nutritional_supplement),
                    R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Medical,
                )
            }

            if (value.hasWarningNote) {
                addFlagView(
                    ProductFlag.WARNING_NOTE,
                    value.warningNoteLabel ?: context.getString(R.string.warning),
                    R.style.Ralmetra_Reflektionen_ProductDetail_Flag_Medical,
                )
            }

            visibility =
                when (value.hasAnyFlag) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            invalidate()
            requestLayout()
        }

    // Receives the flag of a tapped chip; while null, taps do nothing.
    var onFlagClickListener: ((ProductFlag) -> Unit)? = null

    companion object {
        /**
         * Declared in the companion as an extension, so callers need it in scope. Only the first
         * property of each type counts, because each branch's guard fails once its flag is set:
         * for two MEDICAL_PRODUCT entries named "A" then "B", the label stays "A". Properties of
         * other types match no branch. A null or empty list yields a model with no flags, which
         * hides the view.
         */
        fun ProductFlagsView.fromLegalProperties(legalProperties: List<Product.LegalProperty>?) {
            var isBiocideProduct = false
            var isMedicalProduct = false
            var isNutritionalSupplement = false
            var hasWarningNote = false
            var biocideProductNote: String? = null
            var medicalProductNote: String? = null
            var nutritionalSupplementNote: String? = null
            var warningNoteNote: String? = null
            legalProperties?.forEach { legalProperty ->
                when {
                    !isBiocideProduct &&
                        legalProperty.type ==
                        Product.LegalProperty.Type.BIOCIDE -> {
                        isBiocideProduct = true
                        biocideProductNote = legalProperty.name
                    }

                    !isMedicalProduct &&
                        legalProperty.type ==
                        Product.LegalProperty.Type.MEDICAL_PRODUCT -> {
                        isMedicalProduct = true
                        medicalProductNote = legalProperty.name
                    }

                    !isNutritionalSupplement &&
                        legalProperty.type ==
                        Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT -> {
                        isNutritionalSupplement = true
                        nutritionalSupplementNote = legalProperty.name
                    }

                    !hasWarningNote &&
                        legalProperty.type ==
                        Product.LegalProperty.Type.WARNING_NOTES -> {
                        hasWarningNote = true
                        warningNoteNote = legalProperty.name
                    }
                }
            }
            // Assigning through the setter triggers the rebuild and the visibility update.
            model =
                Model(
                    isBiocideProduct = isBiocideProduct,
                    isMedicalProduct = isMedicalProduct,
                    isNutritionalSupplement = isNutritionalSupplement,
                    hasWarningNote = hasWarningNote,
                    biocideProductLabel = biocideProductNote,
                    medicalProductLabel = medicalProductNote,
                    nutritionalSupplementLabel = nutritionalSupplementNote,
                    warningNoteLabel = warningNoteNote,
                )
        }
    }
}
