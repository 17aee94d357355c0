/*
 * Writes LegalPropertyBoxEntity objects to ObjectBox. The entity has four string values (name,
 * text, popupText and the type enum converted to a String) plus an int sortIndex. That is more
 * strings than the three string slots of a single collect313311 call, so put splits the write. A
 * first call carries the strings, and a completing call carries sortIndex and returns the id.
 * Column ids are literals that must match LegalPropertyBoxEntity_.
 */
package de.ralmetra.app.android.business.persistence.product;

import de.ralmetra.app.android.models.product.Product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for {@link LegalPropertyBoxEntity}.
 */
public final class LegalPropertyBoxEntityCursor extends Cursor {
    private static final LegalPropertyBoxEntity_.LegalPropertyBoxEntityIdGetter idGetter =
            LegalPropertyBoxEntity_.idGetter;

    /**
     * One converter per cursor instance, used only when type is non-null.
     */
    private final LegalPropertyBoxEntity.TypeConverter typeConverter = new LegalPropertyBoxEntity.TypeConverter();

    private static final int nameColumn;
    private static final int textColumn;
    private static final int popupTextColumn;
    private static final int typeColumn;
    private static final int sortIndexColumn;

    static {
        // Column ids of the LegalPropertyBoxEntity_ properties
        Property<LegalPropertyBoxEntity> nameProperty = LegalPropertyBoxEntity_.nameProperty;
        // These literals mirror the ids in LegalPropertyBoxEntity_, name 2 through sortIndex 6. If
        // one drifts, put writes into another column.
        nameColumn = 2;
        Property<LegalPropertyBoxEntity> textProperty = LegalPropertyBoxEntity_.textProperty;
        textColumn = 3;
        Property<LegalPropertyBoxEntity> popupTextProperty = LegalPropertyBoxEntity_.popupTextProperty;
        popupTextColumn = 4;
        Property<LegalPropertyBoxEntity> typeProperty = LegalPropertyBoxEntity_.typeProperty;
        typeColumn = 5;
        Property<LegalPropertyBoxEntity> sortIndexProperty = LegalPropertyBoxEntity_.sortIndexProperty;
        sortIndexColumn = 6;
    }

    public LegalPropertyBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LegalPropertyBoxEntity_.instance, boxStore);
    }

    @Override
    public long getId(Object entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(Object obj) {
        final LegalPropertyBoxEntity entity = (LegalPropertyBoxEntity) obj;

        final String name = entity.getName();
        final int nameId = name != null ? nameColumn : 0;
        final String text = entity.getText();
        final int textId = text != null ? textColumn : 0;
        final String popupText = entity.getPopupText();
        final int popupTextId = popupText != null ? popupTextColumn : 0;
        final Product.LegalProperty.Type type = entity.getType();
        // A column id of 0 makes the native call skip that slot, so null values stay unset and the
        // converter is never called with null.
        final int typeId = type != null ? typeColumn : 0;

        // Flag 1 opens a multi-step put holding the four strings, and it must run before the
        // completing call below. The entity id is passed only in that completing call.
        Cursor.collect400000(
                this.cursor,
                0L,
                1,
                nameId,
                name,
                textId,
                text,
                popupTextId,
                popupText,
                typeId,
                typeId != 0 ? typeConverter.convertToDatabaseValue(type) : null);
        // Flag 2 completes the put started above and returns the stored id. sortIndex is widened
        // into the first long slot, so sortIndex 3 writes 3 under column 6, and the other three
        // long slots carry id 0.
        long insertedId =
                Cursor.collect004000(
                        this.cursor,
                        entity.getId(),
                        2,
                        sortIndexColumn,
                        entity.getSortIndex(),
                        0,
                        0L,
                        0,
                        0L,
                        0,
                        0L);


        // Written back so that a repeat put of this object updates its row.
        entity.setId(insertedId);
        return insertedId;
    }

    /**
     * Creates {@link LegalPropertyBoxEntityCursor} instances.
     */
    @Internal
    static final class Factory implements CursorFactory<LegalPropertyBoxEntity> {
        @Override
        public Cursor<LegalPropertyBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LegalPropertyBoxEntityCursor(tx, cursor, boxStore);
        }
    }

}
