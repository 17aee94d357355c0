/*
 * Writes LegalsEntity objects into ObjectBox. put reads each field, runs the enum-valued type and
 * context through the entity's converters, and pairs each present value with its property id from
 * LegalsEntity_. It then hands them all to one native collect call, which returns the stored id.
 * The nested Factory is how ObjectBox gets a cursor bound to a given transaction and native cursor
 * handle.
 */
package de.ralmetra.app.android.model.objectbox;

import de.ralmetra.app.android.model.Legals;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for LegalsEntity.
 */
public final class LegalsEntityCursor extends Cursor<LegalsEntity> {
    /**
     * Shared id reader from LegalsEntity_; getId delegates to it so id access matches the entity
     * info.
     */
    private final static LegalsEntity_.LegalsEntityIdGetter idGetter = LegalsEntity_.__ID_GETTER;

    /**
     * Property ids are copied once from LegalsEntity_ at class load, so a change to the model ids
     * there flows here automatically.
     */
    private final static int __ID_legalId = LegalsEntity_.legalId.id;
    private final static int __ID_type = LegalsEntity_.type.id;
    private final static int __ID_headline = LegalsEntity_.headline.id;
    private final static int __ID_description = LegalsEntity_.description.id;
    private final static int __ID_context = LegalsEntity_.context.id;
    /**
     * The converters are per-cursor instances that turn the Legals enums into their stored String
     * and int forms.
     */
    private final LegalsEntity.TypeConverter typeConverter = new LegalsEntity.TypeConverter();
    private final LegalsEntity.ContextConverter contextConverter = new LegalsEntity.ContextConverter();

    public LegalsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LegalsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LegalsEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(LegalsEntity entity) {
        // A property id of 0 tells collect to ignore that slot. Each nullable field therefore
        // keeps id 0 unless a value exists, and a null type, headline, description or context is
        // simply not written.
        String type = null;
        int __id1 = 0;
        Legals.Type __typeConverterType = entity.getType();
        if (__typeConverterType != null) {
            __id1 = __ID_type;
            type = typeConverter.convertToDatabaseValue(__typeConverterType);
        }

        String headline = entity.getHeadline();
        int __id3 = headline != null ? __ID_headline : 0;

        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;

        // Context is stored as a number and passed in a long slot. legalId sits in another long
        // slot with its id always set, since a primitive long can't be null.
        int __id5 = 0;
        Legals.Context __contextConverterType = entity.getContext();
        long context = 0L;
        if (__contextConverterType != null) {
            __id5 = __ID_context;
            // The converter yields an Integer, which is unboxed and widened to long for the
            // collect call, matching the int type declared for context in LegalsEntity_.
            context = contextConverter.convertToDatabaseValue(__contextConverterType).intValue();
        }

        // flags 3: first and complete put in one call
        long __assignedId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                __id1,
                type,
                __id3,
                headline,
                __id4,
                description,
                0,
                null,
                __ID_legalId,
                entity.getLegalId(),
                __id5,
                context,
                0,
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0f,
                0,
                0.0d);

        // The id from the store is written back into the entity. A new object, id 0, thus learns
        // the id ObjectBox assigned, and an existing one keeps its own.
        entity.setId(__assignedId);
        return __assignedId;
    }
    /**
     * Internal use only.
     */
    @Internal
    static final class Factory implements CursorFactory<LegalsEntity> {
        @Override
        public Cursor<LegalsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // A cursor is created per transaction and native cursor handle supplied by ObjectBox.
            return new LegalsEntityCursor(tx, cursor, boxStore);
        }
    }
}
