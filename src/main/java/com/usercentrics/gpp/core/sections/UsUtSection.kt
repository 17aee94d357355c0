/*
 * Defines the usut section, id 11, as an ordered field list that the inherited encode and parse
 * logic walks; it matches usva's list with one extra field, SensitiveDataProcessingOptOutNotice,
 * placed after TargetedAdvertisingOptOutNotice.
 */
package com.usercentrics.gpp.core.sections

import com.usercentrics.gpp.core.model.FieldDefinition
import com.usercentrics.gpp.core.model.FieldType

class UsUtSection : UsStateSection() {

    override val sectionId: Int = 11

    override val sectionName: String = "usut"

    /**
     * List order is the order fields take in the encoded segment; defaults give Version 1 and
     * every other field 0, with SensitiveDataProcessing defaulting to a list of eight zeros.
     */
    override val sectionFields: List<FieldDefinition> =
        listOf(
            FieldDefinition("Version", FieldType.INT, 6, null, 1),
            FieldDefinition("SharingNotice", FieldType.INT, 2, null, 0),
            FieldDefinition("SaleOptOutNotice", FieldType.INT, 2, null, 0),
            FieldDefinition("TargetedAdvertisingOptOutNotice", FieldType.INT, 2, null, 0),
            FieldDefinition(
                "SensitiveDataProcessingOptOutNotice", 
                FieldType.INT, 
                2,
                null,
                0
            ),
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
     * Runs after the sectionFields initializer above, since initializers and init blocks run in
     * declaration order, so the list is already assigned when validateFields reads it.
     */
    init {
        validateFields()
    }

    companion object
}
