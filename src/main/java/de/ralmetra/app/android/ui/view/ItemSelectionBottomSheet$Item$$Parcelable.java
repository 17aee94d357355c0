/*
 * Parcels an ItemSelectionBottomSheet.Item as its identity key, title resource and id, and
 * rebuilds it on the way back. write and read each use one IdentityCollection per pass, so an item
 * already seen in that pass is written as its key alone and read back as the same instance. read
 * must consume the ints in the order write emits them: key, then titleRes, then id.
 */
package de.ralmetra.app.android.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemSelectionBottomSheet$Item$$Parcelable implements Parcelable, ParcelWrapper<ItemSelectionBottomSheet.Item>
{

    private ItemSelectionBottomSheet.Item item;

    public ItemSelectionBottomSheet$Item$$Parcelable( ItemSelectionBottomSheet.Item item )
    {
        this.item = item;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        write( item, parcel, flags, new IdentityCollection() );
    }

    public static void write( ItemSelectionBottomSheet.Item item, Parcel parcel, int flags, IdentityCollection identityMap )
    {
        // A result of -1 means the item has not yet been written in this pass, which is the case
        // that writes its full fields.
        int identity = identityMap.getKey( item );
        if ( identity != -1 )
        {
            parcel.writeInt( identity );
        }
        else
        {
            // Writing the same item twice in one pass gives key, titleRes and id on the first
            // write and only the key on the second.
            parcel.writeInt( identityMap.put( item ) );
            parcel.writeInt( item.getTitleRes() );
            parcel.writeInt( item.getId() );
        }
    }

    public int describeContents()
    {
        // Zero tells Android that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public ItemSelectionBottomSheet.Item getParcel()
    {
        return item;
    }

    public static final Parcelable.Creator<ItemSelectionBottomSheet$Item$$Parcelable> CREATOR = new Parcelable.Creator<ItemSelectionBottomSheet$Item$$Parcelable>()
    {
        @Override
        public ItemSelectionBottomSheet$Item$$Parcelable createFromParcel( Parcel parcel )
        {
            return new ItemSelectionBottomSheet$Item$$Parcelable( read( parcel, new IdentityCollection() ) );
        }

        @Override
        public ItemSelectionBottomSheet$Item$$Parcelable[] newArray( int size )
        {
            return new ItemSelectionBottomSheet$Item$$Parcelable[size];
        }
    };

    public static ItemSelectionBottomSheet.Item read( Parcel parcel, IdentityCollection identityMap )
    {
        int identity = parcel.readInt();
        if ( identityMap.containsKey( identity ) )
        {
            // A reserved key that is not yet filled means this instance is still being built
            // further up the same read, a loop that cannot be resolved, so reading stops with an
            // exception.
            if ( identityMap.isReserved( identity ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return (ItemSelectionBottomSheet.Item) identityMap.get( identity );
        }
        // The reservation marks this read as in progress before any field is read, which lets the
        // loop check above catch a self-reference.
        int reservation = identityMap.reserve();
        int titleRes = parcel.readInt();
        int id = parcel.readInt();
        ItemSelectionBottomSheet.Item item = new ItemSelectionBottomSheet.Item( titleRes,
                id );
        identityMap.put( reservation, item );
        identityMap.put( identity, item );
        return item;
    }
}
