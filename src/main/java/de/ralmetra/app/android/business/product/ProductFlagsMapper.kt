/*
 * Encodes a product's legal properties as an Int bit mask and decodes a mask back into properties.
 * toBinaryRepresentation gives each type its bit, or NoValue for types without one.
 * combineLegalFlags adds up those bits, and fromBinaryFlags tests each type's bit against a mask.
 */
package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.product.Product.LegalProperty
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.toolbox.util.BinaryFlag

object ProductFlagsMapper {

    interface BinaryRepresentation {
        val value: Int
        fun containsFlags(flags: Int): Boolean

        object NoValue : BinaryRepresentation {
            override val value = 0

            override fun containsFlags(flags: Int) = false
        }

        data class Value(val binaryFlag: BinaryFlag) : BinaryRepresentation {
            override val value: Int
                get() = binaryFlag.intValue

            /**
             * True when every bit of this flag is also set in flags; for example, flag 4 against
             * mask 6 gives 4 and 6 = 4, so true.
             */
            override fun containsFlags(flags: Int): Boolean =
                (binaryFlag.intValue and flags) == binaryFlag.intValue
        }
    }

    // Bit value of each legal property type; 0 means the type has no flag
    fun toBinaryRepresentation(type: LegalProperty.Type) = when (type) {
        LegalProperty.Type.NUTRITIONAL_SUPPLEMENT -> 1
        LegalProperty.Type.MEDICAL_PRODUCT -> 2
        LegalProperty.Type.BABY_NOTE -> 4
        LegalProperty.Type.BIOCIDE -> 8
        LegalProperty.Type.ADULTS_ONLY, LegalProperty.Type.WARNING_NOTES -> 0
    }.let { flagValue ->
        if (flagValue > 0) {
            BinaryRepresentation.Value(BinaryFlag(flagValue))
        } else {
            BinaryRepresentation.NoValue
        }
    }

    fun combineLegalFlags(legalProperties: List<LegalProperty>): Int =
        legalProperties.map { toBinaryRepresentation(it.type) }.sumOf { it.value }

    fun fromBinaryFlags(flags: Int): ArrayList<LegalProperty> {
        val list = arrayListOf<LegalProperty>()
        // A negative mask yields an empty list.
        if (flags >= 0) {
            val type = LegalProperty.Type.values()
            type
                .mapNotNull {
                    if (toBinaryRepresentation(it).containsFlags(flags)) {
                        LegalProperty(it)
                    } else {
                        null
                    }
                }
                .forEach {
                    list.add(it)
                }
            // ADULTS_ONLY and WARNING_NOTES map to NoValue, so the mask never yields them, but a
            // non-empty decoded list gains WARNING_NOTES; for example, mask 5 gives
            // NUTRITIONAL_SUPPLEMENT, BABY_NOTE and WARNING_NOTES.
            if (list.findLegalProperty(LegalProperty.Type.WARNING_NOTES) == null && list.isNotEmpty()) {
                list.add(LegalProperty(LegalProperty.Type.WARNING_NOTES))
            }
        }
        return list
    }

}
