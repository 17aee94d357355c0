package de.melvafen.melvafen_android_sdk.base.provider.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.DiscountType
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.LineType
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.PaymentType
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.QuantityMeasure
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.ReturnBarcodeType
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.DefaultLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.DiscountLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.ReceiptLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.TextLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.SafeParsableReceiptList
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.OriginalReceiptReference
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReference
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReferenceType
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReturnReceiptReference
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.CustomSectionPosition
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.CustomSectionType
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.BarcodeCustomSectionData
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.CustomSectionData
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.KeyValueCustomSectionData
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.QRCodeCustomSectionData
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data.TextCustomSectionData
import de.melvafen.melvafen_android_sdk.base.utils.serialization.OffsetDateTimeAdapter
import de.melvafen.melvafen_android_sdk.base.utils.serialization.ReceiptListAdapter
import de.melvafen.melvafen_android_sdk.base.utils.serialization.RuntimeTypeAdapterFactory
import de.melvafen.melvafen_android_sdk.base.utils.serialization.SafeEnumAdapter

import java.time.OffsetDateTime

import java.text.DateFormat

/** Provider to expose Gson instance for given project */
internal object GsonProvider {
    /** [RuntimeTypeAdapterFactory] for line types */
    private val lineRuntimeTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(ReceiptLine::class.java, "type", true)
        .registerSubtype(DefaultLine::class.java, LineType.DefaultLine.jsonValue)
        .registerSubtype(TextLine::class.java, LineType.TextLine.jsonValue)
        .registerSubtype(DiscountLine::class.java, LineType.DiscountLine.jsonValue)

    /** [RuntimeTypeAdapterFactory] for reference types */
    private val referenceRuntimeTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(ReceiptReference::class.java, "type", true)
        .registerSubtype(OriginalReceiptReference::class.java, "Original")
        .registerSubtype(ReturnReceiptReference::class.java, "Return")

    /** [RuntimeTypeAdapterFactory] for custom section data types */
    private val customSectionRuntimeTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(CustomSectionData::class.java, "type", true)
        .registerSubtype(TextCustomSectionData::class.java, "Text")
        .registerSubtype(BarcodeCustomSectionData::class.java, "Barcode")
        .registerSubtype(QRCodeCustomSectionData::class.java, "QrCode")
        .registerSubtype(KeyValueCustomSectionData::class.java, "KeyValue")

    /** [Gson] instance for melvafen classes with applied configuration */
    val mainGsonInstance: Gson =
        GsonBuilder()
            .registerTypeAdapter(SafeParsableReceiptList::class.java, ReceiptListAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .registerTypeAdapterFactory(lineRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(customSectionRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(referenceRuntimeTypeAdapterFactory)
            .registerTypeAdapter(DiscountType::class.java, SafeEnumAdapter(DiscountType::class, undefinedValue = DiscountType.Undefined))
            .registerTypeAdapter(PaymentType::class.java, SafeEnumAdapter(PaymentType::class, undefinedValue = PaymentType.Undefined))
            .registerTypeAdapter(QuantityMeasure::class.java, SafeEnumAdapter(QuantityMeasure::class, undefinedValue = QuantityMeasure.Undefined))
            .registerTypeAdapter(ReturnBarcodeType::class.java, SafeEnumAdapter(ReturnBarcodeType::class, undefinedValue = ReturnBarcodeType.Undefined))
            .registerTypeAdapter(CustomSectionPosition::class.java, SafeEnumAdapter(CustomSectionPosition::class, undefinedValue = CustomSectionPosition.Undefined))
            .registerTypeAdapter(CustomSectionType::class.java, SafeEnumAdapter(CustomSectionType::class, undefinedValue = CustomSectionType.Undefined))
            .registerTypeAdapter(ReceiptReferenceType::class.java, SafeEnumAdapter(ReceiptReferenceType::class, undefinedValue = ReceiptReferenceType.Undefined))
            .setDateFormat(DateFormat.FULL, DateFormat.FULL)
            .excludeFieldsWithoutExposeAnnotation()
            // Both options are set on the builder before create(), so the returned Gson carries them.
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .create()
}
