/*
 * Converts between a TCModel and its TC string form. encode walks the version-2 segment sequence
 * and builds each segment's bit string from the fields listed in SegmentEncoder.fieldSequence, in
 * that order. It then base64url-encodes each segment and joins the segments with dots. decode
 * splits the string on dots, identifies each segment from its leading bits, and walks the same
 * field sequence with a running bit offset, writing each decoded value into the supplied TCModel.
 * Fixed-width fields take their widths from BitLength, while vendor vectors and publisher
 * restrictions are variable length and report the bits they consumed through a bitLength property.
 */
package com.usercentrics.tcf.core

import com.usercentrics.tcf.core.encoder.Base64Url
import com.usercentrics.tcf.core.encoder.BitLength
import com.usercentrics.tcf.core.encoder.SegmentEncoder
import com.usercentrics.tcf.core.encoder.SemanticPreEncoder
import com.usercentrics.tcf.core.encoder.field.BooleanEncoder
import com.usercentrics.tcf.core.encoder.field.DateEncoder
import com.usercentrics.tcf.core.encoder.field.FixedVectorEncoder
import com.usercentrics.tcf.core.encoder.field.IntEncoder
import com.usercentrics.tcf.core.encoder.field.LangEncoder
import com.usercentrics.tcf.core.encoder.field.PurposeRestrictionVectorEncoder
import com.usercentrics.tcf.core.encoder.field.VendorVectorEncoder
import com.usercentrics.tcf.core.encoder.sequence.SegmentSequence
import com.usercentrics.tcf.core.encoder.sequence.SequenceVersionMapType
import com.usercentrics.tcf.core.errors.DecodingError
import com.usercentrics.tcf.core.errors.EncodingError
import com.usercentrics.tcf.core.errors.TCModelError
import com.usercentrics.tcf.core.model.PurposeRestriction
import com.usercentrics.tcf.core.model.PurposeRestrictionVector
import com.usercentrics.tcf.core.model.RestrictionType
import com.usercentrics.tcf.core.model.Segment
import com.usercentrics.tcf.core.model.SegmentIDs

/**
 * The TC string is an encoded TCModel: a sequence of base64url-encoded segments, delimited by ".",
 * each of which uses certain fields from the TCModel.
 */
class TCString {
    /**
     * Both entry points live in a companion object with no fields, so encode and decode share
     * nothing beyond the lookup tables in BitLength, SegmentIDs and SegmentEncoder.
     */
    companion object {
        /// Encode the given TCModel
        fun encode(tcModel: TCModel): String {
            // The model returned by SemanticPreEncoder shadows the parameter, so the version check
            // and every field read below use it rather than the caller's model.
            val tcModel = SemanticPreEncoder.encode(tcModel)
            if (tcModel.version != 2) {
                throw EncodingError("Unsupported TCF version: ${tcModel.version}")
            }
            // The version-2 sequence is expected to be the List variant; any other variant fails
            // this cast with a ClassCastException, which is not wrapped in EncodingError.
            val segments = (SegmentSequence(tcModel).version2 as SequenceVersionMapType.List).list
            var retString = ""
            segments.forEachIndexed { i, seg ->
                val delimeter = if (i < segments.size - 1) "." else ""
                if (tcModel.version != 2) {
                    throw EncodingError("Unsupported TCF version: ${tcModel.version}")
                }
                // Looks up the ordered field names for this segment. A failed cast becomes an
                // EncodingError, while a segment missing from the map gives null, and that segment
                // then holds only its type bits.
                val vMap: List<String>? = try {
                    (SegmentEncoder.fieldSequence.version2 as SequenceVersionMapType.SVMItemMap).map[seg]
                } catch (e: Throwable) {
                    throw EncodingError("Unable to encode version ${tcModel.version}, segment: $seg")
                }

                // The core segment has no type prefix. Every other segment starts with its numeric
                // ID from SegmentIDs, written at the segmentType width, which is what lets decode
                // tell the segments apart.
                var segString =
                    if (seg == Segment.CORE) ""
                    else {
                        // A segment without an entry in SegmentIDs.keys cannot be labelled, so
                        // encoding stops here with EncodingError.
                        val key = SegmentIDs.keys[seg]
                            ?: throw EncodingError("Unable to find segment key for $seg")
                        val bitLength = BitLength.get("segmentType")
                        IntEncoder.encode(StringOrNumber.Int(key), bitLength!!.value)
                    }

                // Fields are appended in sequence order, and decode reads them back in the same
                // order, so the order in fieldSequence defines the bit layout of each segment.
                vMap?.forEach { fieldKey ->
                    val prop = tcModel.getPropType(fieldKey)
                    // Fields named in BitLength use that fixed width. Special fields take their
                    // width from the model's custom purpose length, and anything else gets 0,
                    // which the vendor and restriction encoders below ignore since they size
                    // themselves.
                    val bitLength = BitLength.get(fieldKey)?.value ?: if (SegmentEncoder.isSpecial(fieldKey)) tcModel.getCustomPurposesLength().value else 0

                    // Any failure in a branch, including a mismatched prop type cast or a null
                    // date hitting the !! operator, is rethrown as EncodingError naming the
                    // segment and field.
                    try {
                        segString += when (fieldKey) {
                            "segmentType" -> IntEncoder.encode((prop as TCModelPropType.StringOrNumber).value, bitLength)
                            "purposeConsents",
                            "purposeLegitimateInterests",
                            "specialFeatureOptins",
                            "publisherConsents",
                            "publisherLegitimateInterests",
                            "publisherCustomConsents",
                            "publisherCustomLegitimateInterests" -> FixedVectorEncoder.encode((prop as TCModelPropType.Vector).value, bitLength)
                            "vendorConsents",
                            "vendorLegitimateInterests",
                            "vendorsDisclosed",
                            "vendorsAllowed" -> VendorVectorEncoder.encode((prop as TCModelPropType.Vector).value)
                            "publisherRestrictions" -> PurposeRestrictionVectorEncoder.encode((prop as TCModelPropType.PurposeRestrictionVector).value)
                            "cmpId",
                            "cmpVersion",
                            "consentScreen",
                            "policyVersion",
                            "vendorListVersion" -> IntEncoder.encode(StringOrNumber.Int((prop as TCModelPropType.Int).value), bitLength)
                            "version",
                            "numCustomPurposes" -> IntEncoder.encode(
                                StringOrNumber.Int(((prop as TCModelPropType.StringOrNumber).value as StringOrNumber.Int).value), bitLength)

                            "created",
                            "lastUpdated" -> IntEncoder.encodeLong(bitLength, (prop as TCModelPropType.Date).value!! / 100) // convert to tenths of a second
                            "consentLanguage",
                            "publisherCountryCode" -> LangEncoder.encode(bitLength, (prop as TCModelPropType.String).value)
                            "isServiceSpecific",
                            "useNonStandardStacks",
                            "purposeOneTreatment" -> BooleanEncoder.encode((prop as TCModelPropType.Boolean).value)
                            else -> throw EncodingError("Error encoding $seg->$fieldKey, value: ${prop}")
                        }
                    } catch (e: Throwable) {
                        throw EncodingError("Error encoding $seg->$fieldKey: ${e.message}")
                    }
                }
                // Until here segString is a string of bit characters; it is packed into base64url
                // once per segment.
                segString = Base64Url.encode(segString)
                retString += "$segString$delimeter"
            }
            return retString
        }

        /// Attempts to parse a TCString into a TCModel
        fun decode(encodedTCString: String, tcModel: TCModel): TCModel {
            // The check reads the version already set on the passed-in model, before any segment
            // is decoded; the core segment may overwrite it below.
            val uppercaseIsSupported = tcModel.version == 2
            if (!uppercaseIsSupported) {
                throw DecodingError("Unable TCF String with version ${tcModel.version}")
            }
            // Set to the same instance as tcModel after each segment, so the result is the
            // caller's model mutated in place, not a new one.
            var decodedTCModel: TCModel? = null

            /// Split the full TCFString into segments, delimited by .
            for (segment in encodedTCString.split(".")) {
                // A single base64url character carries six bits, and only the leading segmentType
                // bits of it are used. An empty segment, such as one between two adjacent dots,
                // makes segment[0] throw.
                val encodedSegment = Base64Url.decode(segment[0].toString())
                // The decoded integer indexes SegmentIDs.list. A core segment has no type field,
                // so for it the leading bits of the version field are what get looked up here.
                val segmentKey = SegmentIDs.list[IntEncoder.decode(BitLength.segmentType.value, encodedSegment.substring(0, BitLength.segmentType.value)).toInt()].value
                val segmentData = Base64Url.decode(segment)

                if (segmentKey == Segment.CORE.value) {
                    /// The version is encoded at the start of the core segment
                    tcModel.setVersion(StringOrNumber.Int(IntEncoder.decode(BitLength.version.value, segmentData.substring(0, BitLength.version.value)).toInt()))
                }

                /// Get the field map for the selected segment
                var fieldBitLength = if (segmentKey == Segment.CORE.value) 0 else BitLength.segmentType.value
                // The running offset fieldBitLength starts at 0 for core and just past the type
                // prefix for other segments, and every field read below is taken relative to it.
                val versionMap = (SegmentEncoder.fieldSequence.version2 as SequenceVersionMapType.SVMItemMap).map
                // Segments are matched by their string value. An unknown type aborts decoding with
                // a plain Throwable, and a known type with no field sequence gives
                // IllegalStateException.
                val fieldSequenceMap = when (segmentKey) {
                    "core" -> versionMap[Segment.CORE]
                    "vendorsDisclosed" -> versionMap[Segment.VENDORS_DISCLOSED]
                    "vendorsAllowed" -> versionMap[Segment.VENDORS_ALLOWED]
                    "publisherTC" -> versionMap[Segment.PUBLISHER_TC]
                    else -> throw Throwable("Invalid Value for Segment Type: $segmentKey")
                }
                val fieldSequence = fieldSequenceMap ?: throw IllegalStateException("Unable to find fieldSequence")

                fieldSequence.forEach { key ->
                    val bitLength = BitLength.get(key)?.value ?: if (SegmentEncoder.isSpecial(key)) tcModel.getCustomPurposesLength().value else null
                    // A width of 0, as for a special field whose custom purpose length is 0, means
                    // the field is absent: nothing is read and the offset does not move.
                    if (bitLength == 0) return@forEach
                    val startInd = fieldBitLength
                    // A null width marks a variable-length field, which is handed all remaining
                    // bits of the segment. Its decoder consumes only what it needs and exposes the
                    // consumed width afterwards through bitLength.
                    val endInd = if (bitLength == null) segmentData.length else bitLength + fieldBitLength
                    // substring throws if a fixed-width field runs past the end of the segment
                    // data; only the restriction parsing below goes through readBits.
                    val value = segmentData.substring(startInd, endInd)

                    // Each key writes straight into tcModel. A special field's width is recomputed
                    // from tcModel on every iteration, so it reflects values decoded earlier in
                    // the same sequence.
                    when (key) {
                        "cmpId" -> tcModel.setCmpId(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "cmpVersion" -> tcModel.setCmpVersion(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "vendorListVersion" -> tcModel.setVendorListVersion(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "policyVersion" -> tcModel.setPolicyVersion(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "version" -> tcModel.setVersion(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "consentScreen" -> tcModel.setConsentScreen(StringOrNumber.Int(IntEncoder.decode(bitLength ?: 0, value).toInt()))
                        "created" -> tcModel.created = DateEncoder.decode(bitLength ?: 0, value)
                        "lastUpdated" -> tcModel.lastUpdated = DateEncoder.decode(bitLength ?: 0, value)
                        "isServiceSpecific" -> tcModel.isServiceSpecific = BooleanEncoder.decode(value)
                        "useNonStandardStacks" -> tcModel.useNonStandardStacks = BooleanEncoder.decode(value)
                        "specialFeatureOptins" -> tcModel.specialFeatureOptins = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "purposeConsents" -> tcModel.purposeConsents = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "purposeLegitimateInterests" -> tcModel.purposeLegitimateInterests = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "purposeOneTreatment" -> tcModel.purposeOneTreatment = BooleanEncoder.decode(value)
                        "publisherCountryCode" -> tcModel.setPublisherCountryCode(LangEncoder.decode(bitLength ?: 0, value))
                        "vendorConsents" -> tcModel.vendorConsents = VendorVectorEncoder.decode(value)
                        "vendorLegitimateInterests" -> tcModel.vendorLegitimateInterests = VendorVectorEncoder.decode(value)
                        "publisherRestrictions" -> {
                            // Publisher restrictions are parsed inline: a count, then for each
                            // restriction a purpose ID, a restriction type and a list of
                            // single-vendor or range entries. Every read goes through readBits, so
                            // data that is too short raises DecodingError.
                            val restrictionVector = PurposeRestrictionVector()
                            val numRestrictions = IntEncoder.decode(BitLength.numRestrictions.value, readBits(value, 0, BitLength.numRestrictions.value)).toInt()
                            var rangeFieldBitLength = BitLength.numRestrictions.value
                            // For each restriction, rangeFieldBitLength advances past purposeId,
                            // restrictionType and numEntries. Each entry then adds one flag bit
                            // plus one vendorId width, or two vendorId widths if it is a range.
                            for (j in 0 until numRestrictions) {
                                val purposeId = IntEncoder.decode(BitLength.purposeId.value, readBits(value, rangeFieldBitLength, BitLength.purposeId.value)).toInt()
                                rangeFieldBitLength += BitLength.purposeId.value
                                val restrictionType = IntEncoder.decode(BitLength.restrictionType.value, readBits(value, rangeFieldBitLength, BitLength.restrictionType.value)).toInt()
                                rangeFieldBitLength += BitLength.restrictionType.value
                                val restriction = PurposeRestriction(purposeId, RestrictionType.decode(restrictionType))
                                val numEntries = IntEncoder.decode(BitLength.numEntries.value, readBits(value, rangeFieldBitLength, BitLength.numEntries.value)).toInt()
                                rangeFieldBitLength += BitLength.numEntries.value
                                for (j2 in 0 until numEntries) {
                                    val isRange = BooleanEncoder.decode(readBits(value, rangeFieldBitLength, BitLength.anyBoolean.value))
                                    rangeFieldBitLength += BitLength.anyBoolean.value
                                    val startOrOnlyVendorId = IntEncoder.decode(BitLength.vendorId.value, readBits(value, rangeFieldBitLength, BitLength.vendorId.value)).toInt()
                                    rangeFieldBitLength += BitLength.vendorId.value
                                    if (isRange) {
                                        val endVendorId = IntEncoder.decode(BitLength.vendorId.value, readBits(value, rangeFieldBitLength, BitLength.vendorId.value)).toInt()
                                        rangeFieldBitLength += BitLength.vendorId.value
                                        if (endVendorId < startOrOnlyVendorId) throw DecodingError("Invalid RangeEntry: endVendorId $endVendorId is less than $startOrOnlyVendorId")
                                        // A range 5..7 adds vendors 5, 6 and 7 with the same
                                        // restriction, and equal start and end adds a single
                                        // vendor; an end below the start was rejected just above.
                                        for (vendorId in startOrOnlyVendorId..endVendorId) {
                                            restrictionVector.add(vendorId, restriction)
                                        }
                                    } else {
                                        restrictionVector.add(startOrOnlyVendorId, restriction)
                                    }
                                }
                            }
                            // Stores the total bits consumed, counted from the start of value. The
                            // offset update after the when reads it back to advance past this
                            // variable-length field.
                            restrictionVector.bitLength = rangeFieldBitLength
                            tcModel.publisherRestrictions = restrictionVector
                        }
                        "publisherConsents" -> tcModel.publisherConsents = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "publisherLegitimateInterests" -> tcModel.publisherLegitimateInterests = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "numCustomPurposes" -> {
                            val num = IntEncoder.decode(bitLength ?: 0, value).toInt()
                            if (num < 0) throw TCModelError("numCustomPurposes", StringOrNumber.Int(num))
                            tcModel.numCustomPurposes = num
                        }
                        "publisherCustomConsents" -> tcModel.publisherCustomConsents = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "publisherCustomLegitimateInterests" -> tcModel.publisherCustomLegitimateInterests = FixedVectorEncoder.decode(value, bitLength ?: 0)
                        "vendorsAllowed" -> tcModel.vendorsAllowed = VendorVectorEncoder.decode(value)
                        "vendorsDisclosed" -> tcModel.vendorsDisclosed = VendorVectorEncoder.decode(value)
                        "consentLanguage" -> tcModel.consentLanguage = LangEncoder.decode(bitLength ?: 0, value)
                        else -> throw DecodingError("Unable to set decoded version of the key: $key")
                    }

                    // Fixed widths are added directly. For variable-length fields the just-decoded
                    // value is read back from tcModel and its bitLength is added, so every vector
                    // decoder must set bitLength; any other prop type stops decoding with
                    // DecodingError.
                    fieldBitLength = bitLength?.let { it + fieldBitLength } ?: run {
                        when (val prop = tcModel.getPropType(key)) {
                            is TCModelPropType.Vector -> fieldBitLength + prop.value.bitLength
                            is TCModelPropType.PurposeRestrictionVector -> fieldBitLength + prop.value.bitLength
                            else -> throw DecodingError("Unable to increase bitLength for key: $key")
                        }
                    }
                }
                decodedTCModel = tcModel
            }
            return decodedTCModel ?: throw DecodingError("Unable to decode given TCModel")
        }

        /**
         * A bounds-checked substring used for publisher restrictions, where the test compares
         * start with value.length - length rather than computing start + length. With a 10-bit
         * value, start 8 and length 4 fails since 8 > 6, while start 6 and length 4 returns the
         * last four bits.
         */
        private fun readBits(value: String, start: Int, length: Int): String {
            if (start < 0 || length < 0 || start > value.length - length) {
                throw DecodingError("Unexpected end of data at bit $start, expected $length more bits")
            }
            return value.substring(start, start + length)
        }
    }

}
