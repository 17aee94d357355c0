/*
 * Defines the usva section, id 9, as an ordered field list read by the inherited encode and parse
 * logic; unlike usut it has no SensitiveDataProcessingOptOutNotice field.
 */
package com.usercentrics.gpp.core.sections

import com.usercentrics.gpp.core.model.FieldDefinition
import com.usercentrics.gpp.core.model.FieldType

class UsVaSection : UsStateSection() {

    override val sectionId: Int = 9

    override val sectionName: String = "usva"

    /**
     * Entry order fixes field order in the encoded segment; all defaults are 0 except Version at
     * 1, and SensitiveDataProcessing starts as eight zeros.
     */
    override val sectionFields: List<FieldDefinition> =
        listOf(
            FieldDefinition("Version", FieldType.INT, 6, null, 1),
            FieldDefinition("SharingNotice", FieldType.INT, 2, null, 0),
            FieldDefinition("SaleOptOutNotice", FieldType.INT, 2, null, 0),
            FieldDefinition("TargetedAdvertisingOptOutNotice", FieldType.INT, 2, null, 0),
            FieldDefinition("SaleOptOut", FieldType.INT, 2, null, 0),
            FieldDefinition("TargetedAdvertisingOptOut", FieldType.INT, 2, null, 0),
            FieldDefinition(
                "SensitiveDataProcessing", 
                FieldType.INT_ARRAY, 
                2, 
                8, 
                List(8) { 0 }
            ),
            FieldDefinition(
                "KnownChildSensitiveDataConsents", 
                FieldType.INT, 
                2,
                null,
                0
            ),
            FieldDefinition("MspaCoveredTransaction", FieldType.INT, 2, null, 0),
            FieldDefinition("MspaOptOutOptionMode", FieldType.INT, 2, null, 0),
            FieldDefinition("MspaServiceProviderMode", FieldType.INT, 2, null, 0)
        )

    /**
     * Placed after the sectionFields initializer so the list is assigned when validateFields runs
     * during construction.
     */
    init {
        validateFields()
    }

    companion object
}
