/*
 * Carries optional receipt metadata (logo, language, note, two flags, return barcode, custom
 * sections, payment cards, references) and sends it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any change to one side must be made to the other. The nullable enum
 * and the three nullable lists each start with a 0/1 presence int. Each list then has a size int
 * and its elements. All constructor fields carry Gson's @Expose.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.misc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import de.melvafen.melvafen_android_sdk.base.models.receipt.cardenrollment.TransactionPaymentCard
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.ReturnBarcodeType
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReference
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.CustomSection

import java.util.ArrayList

import kotlinx.parcelize.parcelableCreator

/**
 * isFavourite and isExample have no defaults, so every caller must supply them.
 */
data class ReceiptMisc(
        @Expose val logoUri: String? = null,
        @Expose val receiptLanguage: String? = null,
        @Expose val note: String? = null,
        @Expose val isFavourite: Boolean,
        @Expose val isExample: Boolean,
        @Expose val returnBarcode: String? = null,
        @Expose val returnBarcodeType: ReturnBarcodeType? = null,
        @Expose val customSections: List<CustomSection>? = null,
        @Expose val matchingInformation: List<TransactionPaymentCard>? = null,
        @Expose val receiptReferences: List<ReceiptReference>? = null
) : Parcelable{
    /**
     * Nullable strings go straight to writeString, which accepts null and reads back as null.
     * Booleans are stored as the ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.logoUri)
        parcel.writeString(this.receiptLanguage)
        parcel.writeString(this.note)
        parcel.writeInt((if (this.isFavourite) 1 else 0))
        parcel.writeInt((if (this.isExample) 1 else 0))
        parcel.writeString(this.returnBarcode)
        // The enum is written by name after a presence flag, so the reader knows whether a string
        // follows. On read, valueOf throws if the name no longer matches a constant.
        if(this.returnBarcodeType == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeString(this.returnBarcodeType.name)
        }

        // Lists are written as flag, size, elements. For example, two sections give 1, 2, elem,
        // elem; an empty list gives 1, 0; null gives only 0.
        if (this.customSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.customSections!!.size)
            for (element in this.customSections) {
                // Elements are written with their own writeToParcel and no class name, so the
                // reader must call that type's creator directly.
                element.writeToParcel(parcel, flags)
            }
        }

        if (this.matchingInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.matchingInformation!!.size)
            for (element in this.matchingInformation) {
                element.writeToParcel(parcel, flags)
            }
        }

        if(this.receiptReferences == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.receiptReferences!!.size)
            for (element in this.receiptReferences) {
                // References instead use writeParcelable, which writes the class name before the
                // data. The reader must therefore use readParcelable here, or the stream position
                // goes out of step.
                parcel.writeParcelable(element, flags)
            }
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptMisc>{
        override fun createFromParcel(parcel: Parcel): ReceiptMisc {
            val logoUri = parcel.readString()
            val receiptLanguage = parcel.readString()
            val note = parcel.readString()
            val isFavourite = parcel.readInt() != 0
            val isExample = parcel.readInt() != 0
            val returnBarcode = parcel.readString()
            val returnBarcodeTypeDefined = parcel.readInt() != 0
            var returnBarcodeType: ReturnBarcodeType? = null
            if(returnBarcodeTypeDefined){
                returnBarcodeType = ReturnBarcodeType.valueOf(parcel.readString()!!)
            }

            val customSectionsDefined = parcel.readInt() != 0
            var customSections: ArrayList<CustomSection>? = null
            if(customSectionsDefined){
                val customSectionsSize = parcel.readInt()
                customSections = ArrayList<CustomSection>(customSectionsSize)
                // Reads until the list reaches the recorded size, so size 0 adds nothing. A
                // negative size makes the ArrayList constructor throw.
                while (customSections.size != customSectionsSize) {
                    // parcelableCreator looks up CustomSection's CREATOR. This matches the bare
                    // writeToParcel used on the write side.
                    customSections.add(parcelableCreator<CustomSection>().createFromParcel(parcel))
                }
            }

            val matchingInformationDefined = parcel.readInt() != 0
            var matchingInformation: ArrayList<TransactionPaymentCard>? = null
            if(matchingInformationDefined){
                val matchingInformationSize = parcel.readInt()
                matchingInformation = ArrayList<TransactionPaymentCard>(matchingInformationSize)
                while (matchingInformation.size != matchingInformationSize) {
                    matchingInformation.add(parcelableCreator<TransactionPaymentCard>().createFromParcel(parcel))
                }
            }

            val receiptReferencesDefined = parcel.readInt() != 0
            var receiptReferences: ArrayList<ReceiptReference>? = null
            if(receiptReferencesDefined){
                val receiptReferencesSize = parcel.readInt()
                receiptReferences = ArrayList<ReceiptReference>(receiptReferencesSize)
                while (receiptReferences.size != receiptReferencesSize) {
                    // ReceiptMisc's class loader resolves the class name written by
                    // writeParcelable. The !! throws if a null element was read.
                    receiptReferences.add(parcel.readParcelable<ReceiptReference>(ReceiptMisc::class.java.classLoader)!!)
                }
            }

            return ReceiptMisc(logoUri, receiptLanguage, note, isFavourite,
                    isExample, returnBarcode, returnBarcodeType, customSections, matchingInformation, receiptReferences)
        }

        /**
         * Lets Android build typed arrays of this Parcelable, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ReceiptMisc?> {
            return arrayOfNulls(size)
        }
    }
}
