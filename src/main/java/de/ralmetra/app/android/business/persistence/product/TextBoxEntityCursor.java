/*
 * Persists TextBoxEntity objects in ObjectBox together with their relations. put first stores the
 * parent product if the to-one link needs it. It then writes tag, title, parent id, sort index,
 * converted type and visibility in one native collect call and assigns the returned id. Finally it
 * attaches the store to the entity and applies pending changes of the assets and contents to-many
 * lists, which depend on that id.
 */
package de.ralmetra.app.android.business.persistence.product;

import de.ralmetra.app.android.models.product.Product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link io.objectbox.Cursor} implementation for {@link TextBoxEntity}.
 */
@SuppressWarnings("unused")
public final class TextBoxEntityCursor extends Cursor {
    public TextBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TextBoxEntity_.instance, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<TextBoxEntity> {
        @Override
        public Cursor<TextBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TextBoxEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final TextBoxEntity_.TextBoxEntityIdGetter idGetter = TextBoxEntity_.__ID_GETTER;

    private static final int tagId = TextBoxEntity_.tag.id;
    private static final int titleId = TextBoxEntity_.title.id;
    private static final int sortIndexId = TextBoxEntity_.sortIndex.id;
    private static final int visibleByDefaultId = TextBoxEntity_.isCompletelyVisibleByDefault.id;
    private static final int typeId = TextBoxEntity_.type.id;
    private static final int parentId = TextBoxEntity_.parentId.id;
    /**
     * Converts the enum type to the int kept in the type property; each cursor instance holds its
     * own converter.
     */
    private final TextBoxEntity.TypeConverter typeConverter = new TextBoxEntity.TypeConverter();

    @Override
    public long getId(Object object) {
        TextBoxEntity entity = (TextBoxEntity) object;
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Object object) {
        TextBoxEntity entity = (TextBoxEntity) object;
        ToOne<ProductBoxEntity> parent = entity.parent;
        // A put is needed only when the to-one holds a target that still has to be stored. Putting
        // it first lets getTargetId below return the target's assigned id.
        if (parent != null && parent.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(ProductBoxEntity.class);
            try {
                parent.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the extra target cursor even when the put of the
                // parent throws.
                targetCursor.close();
            }
        }
        String tag = entity.getTag();
        int __id2 = tag != null ? tagId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? titleId : 0;
        Product.Text.Type type = entity.getType();
        // A null type yields id 0, and the ternary in the collect call then skips the converter,
        // so the converter is never called with null.
        int __id6 = type != null ? typeId : 0;

        // Parent id, sort index and converted type fill the three long slots, and the visibility
        // flag fills the first int slot as 1 or 0. For example, a visible text writes 1 under
        // visibleByDefaultId.
        long insertedId = collect313311(this.cursor, entity.getId(),
                3,
                __id2, tag,
                __id3, title,
                0, null,
                0, null,
                parentId, entity.parent.getTargetId(),
                sortIndexId, entity.getSortIndex(),
                __id6, __id6 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
                visibleByDefaultId, entity.isCompletelyVisibleByDefault() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        entity.setId(insertedId);
        // The entity keeps the store so its relations can be resolved later.
        attachBoxStore(entity);
        // To-many changes are applied only after setId, because they link rows to this entity's
        // id.
        checkApplyToManyToDb(entity.assets, TextAssetBoxEntity.class);
        checkApplyToManyToDb(entity.contents, TextContentBoxEntity.class);
        return insertedId;
    }

    private void attachBoxStore(TextBoxEntity object) {
        object.__boxStore = boxStoreForEntities;
    }
}
