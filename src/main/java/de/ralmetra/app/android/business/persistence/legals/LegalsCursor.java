/*
 * Writes Legals objects into the ObjectBox store. put reads each field and turns the type and
 * context enums into stored values with the entity's converters. It then hands everything to one
 * native collect call on the cursor handle and writes the returned id back onto the entity. Column
 * ids come from literals that must equal the property ids declared in Legals_, and the id getter
 * is shared from there. The nested Factory is what Legals_ gives ObjectBox so it can open this
 * cursor inside a transaction.
 */
package de.ralmetra.app.android.business.persistence.legals;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for {@link Legals}.
 */
public final class LegalsCursor extends Cursor {
    /**
     * Shared with Legals_, so the cursor and the metadata class read an entity's id the same way.
     */
    private static final Legals_.LegalsIdGetter idGetter = Legals_.idGetter;

    /**
     * Converters belong to each cursor instance, and put calls them only for non-null type and
     * context values.
     */
    private final Legals.TypeConverter typeConverter = new Legals.TypeConverter();
    private final Legals.ContextConverter contextConverter = new Legals.ContextConverter();

    private static final int legalIdColumn;
    private static final int typeColumn;
    private static final int contextColumn;
    private static final int headlineColumn;
    private static final int descriptionColumn;

    static {
        // Column ids of the Legals_ properties
        Property<Legals> legalIdProperty = Legals_.legalIdProperty;
        // Each literal must equal the column id passed for the same property in Legals_ (legalId
        // is 2 there). If the two drift apart, put writes values into another property's column.
        legalIdColumn = 2;
        Property<Legals> typeProperty = Legals_.typeProperty;
        typeColumn = 3;
        Property<Legals> contextProperty = Legals_.contextProperty;
        contextColumn = 4;
        Property<Legals> headlineProperty = Legals_.headlineProperty;
        headlineColumn = 5;
        Property<Legals> descriptionProperty = Legals_.descriptionProperty;
        descriptionColumn = 6;
    }

    public LegalsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Legals_.instance, boxStore);
    }

    @Override
    public long getId(Object entity) {
        return idGetter.getId(entity);
    }


    @Override
    public long put(Object obj) {
        final Legals entity = (Legals) obj;

        final de.ralmetra.app.android.models.legals.Legals.Type type = entity.getType();
        // A column id of 0 tells the native call to skip that slot, so a null type is left unset
        // and the converter is never called with null.
        final int typeId = type != null ? typeColumn : 0;
        final String headline = entity.getHeadline();
        final int headlineId = headline != null ? headlineColumn : 0;
        final String description = entity.getDescription();
        final int descriptionId = description != null ? descriptionColumn : 0;
        final de.ralmetra.app.android.models.legals.Legals.Context context = entity.getContext();
        final int contextId = context != null ? contextColumn : 0;

        // Arguments follow collect313311's slot layout: three strings, one byte array, three
        // longs, three ints, one float and one double. Flag 3 makes this single call both the
        // first and the completing step. legalId fills the first long slot and the int context is
        // widened into the second. For example, legalId 42 with a converted context of 2 writes 42
        // under column 2 and 2 under column 4. Every unused slot carries id 0.
        long insertedId =
                Cursor.collect313311(
                        this.cursor,
                        entity.getId(),
                        3,
                        typeId,
                        typeId != 0 ? typeConverter.convertToDatabaseValue(type) : null,
                        headlineId,
                        headline,
                        descriptionId,
                        description,
                        0,
                        null,
                        legalIdColumn,
                        entity.getLegalId(),
                        contextId,
                        contextId != 0 ? contextConverter.convertToDatabaseValue(context) : 0,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0.0F,
                        0,
                        0.0);


        // The returned id is the one stored, a new one when the entity's id was 0. Writing it back
        // makes a later put of the same object update its row instead of adding another.
        entity.setId(insertedId);
        return insertedId;
    }

    /**
     * Creates {@link LegalsCursor} instances.
     */
    @Internal
    static final class Factory implements CursorFactory<Legals> {
        @Override
        public Cursor<Legals> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LegalsCursor(tx, cursor, boxStore);
        }
    }
}
