/*
 * Writes EnergyEfficiencyBoxEntity objects to ObjectBox. put sends the single iconUrl string
 * through one native collect call and writes the returned id back. The Factory is how
 * EnergyEfficiencyBoxEntity_ opens this cursor.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for {@link EnergyEfficiencyBoxEntity}.
 */
public final class EnergyEfficiencyBoxEntityCursor extends Cursor {
    private static final EnergyEfficiencyBoxEntity_.EnergyEfficiencyBoxEntityIdGetter idGetter =
            EnergyEfficiencyBoxEntity_.idGetter;

    private static final int iconUrlColumn;

    static {
        // Column id of the EnergyEfficiencyBoxEntity_ property
        Property<EnergyEfficiencyBoxEntity> iconUrlProperty = EnergyEfficiencyBoxEntity_.iconUrlProperty;
        // Must equal iconUrl's column id 2 in EnergyEfficiencyBoxEntity_, or the value lands in
        // another column.
        iconUrlColumn = 2;
    }

    public EnergyEfficiencyBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EnergyEfficiencyBoxEntity_.instance, boxStore);
    }

    @Override
    public long getId(Object entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(Object obj) {
        final EnergyEfficiencyBoxEntity entity = (EnergyEfficiencyBoxEntity) obj;

        final String iconUrl = entity.getIconUrl();
        // A null iconUrl gets column id 0, so the native call writes nothing for it.
        final int iconUrlId = iconUrl != null ? iconUrlColumn : 0;

        // Flag 3 makes this one call both the first and the completing step. Every slot except the
        // first string carries id 0.
        long insertedId =
                Cursor.collect313311(this.cursor, entity.getId(), 3, iconUrlId, iconUrl, 0, null, 0,
                        null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                        0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);


        // Written back so that a repeat put of this object updates its row.
        entity.setId(insertedId);
        return insertedId;
    }

    /**
     * Creates {@link EnergyEfficiencyBoxEntityCursor} instances.
     */
    @Internal
    static final class Factory implements CursorFactory<EnergyEfficiencyBoxEntity> {
        @Override
        public Cursor<EnergyEfficiencyBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EnergyEfficiencyBoxEntityCursor(tx, cursor, boxStore);
        }
    }

}
