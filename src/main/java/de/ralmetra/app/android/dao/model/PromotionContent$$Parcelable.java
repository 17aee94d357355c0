/*
 * Serializes PromotionContent into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance written twice is stored once and later referenced by an
 * integer id. write and read must handle the fields in the same order: identity, headline, id
 * flag, optional id, promotionId, text. The CREATOR starts each read with a fresh collection, and
 * getParcel returns the wrapped object.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromotionContent$$Parcelable implements Parcelable, ParcelWrapper<PromotionContent> {

    private PromotionContent promotionContent;
    
    public PromotionContent$$Parcelable(PromotionContent promotionContent) {
        this.promotionContent = promotionContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {        
        // A fresh IdentityCollection starts identity numbering anew for this parcel.
        write(promotionContent, parcel, flags, new IdentityCollection());
    }

    public static void write(PromotionContent promotionContent, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this object has not been written yet in this parcel; any other value is its
        // earlier identity, and only that int is written.
        int identity = identityCollection.getKey(promotionContent);
        if (identity != -1) {            
            parcel.writeInt(identity);
        } else {            
            parcel.writeInt(identityCollection.put(promotionContent));            
            parcel.writeString(promotionContent.getHeadline());            
            Long id = promotionContent.getId();
            // Flag -1 marks a null id and 1 marks a present one, followed by the long; read checks
            // for a negative flag.
            if (id == null) {                
                parcel.writeInt(-1);
            } else {                
                parcel.writeInt(1);                
                parcel.writeLong(promotionContent.getId());
            }            
            parcel.writeLong(promotionContent.getPromotionId());            
            parcel.writeString(promotionContent.getText());
        }
    }

    public static final Parcelable.Creator<PromotionContent$$Parcelable> CREATOR = new Parcelable.Creator<PromotionContent$$Parcelable>() {
        @Override
        public PromotionContent$$Parcelable createFromParcel(Parcel parcel) {
            return new PromotionContent$$Parcelable(read(parcel, new IdentityCollection()));            
        }
        
        @Override
        public PromotionContent$$Parcelable[] newArray(int size) {
            return new PromotionContent$$Parcelable[size];
        }
    };

    public static PromotionContent read(Parcel parcel, IdentityCollection identityCollection) {
        PromotionContent promotionContent;                
        int resolvedId = parcel.readInt();        
        // A known id means the instance was already read, so the same object is returned instead
        // of a copy.
        if (identityCollection.containsKey(resolvedId)) {
            // A reserved but unfilled slot means the object is still being built, so returning it
            // would be a loop.
            if (identityCollection.isReserved(resolvedId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");            
            }
            return (PromotionContent) identityCollection.get(resolvedId);
        } else {
            // Reserving the slot before reading fields is what lets the check above detect a
            // nested reference to this half-built object.
            int reservedId = identityCollection.reserve();                        
            String headline = parcel.readString();            
            Long id;
            // Mirrors write: a negative flag means no long follows.
            if (parcel.readInt() < 0) {                
                id = null;
            } else {                
                id = parcel.readLong();
            }            
            long promotionId = parcel.readLong();            
            String text = parcel.readString();            
            promotionContent = new PromotionContent(headline, id, promotionId, text);            
            identityCollection.put(reservedId, promotionContent);                                
            PromotionContent result = promotionContent;            
            // Registers the object under the id read from the parcel, so later back-references to
            // that id resolve to this same object.
            identityCollection.put(resolvedId, promotionContent);            
            return result;
        }
    }

    @Override
    public PromotionContent getParcel() {
        return promotionContent;
    }

}
