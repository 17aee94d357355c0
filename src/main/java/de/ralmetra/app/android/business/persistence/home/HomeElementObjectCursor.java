/*
 * ObjectBox cursor that writes HomeElementObject rows. put first saves the parent HomeElement
 * through a HomeElement cursor when the parent ToOne requires it. It then collects reference,
 * position, parent id and reference type into one native call, and stores the returned id and box
 * store on the entity. The nested Factory is what HomeElementObject_ hands to ObjectBox.
 */
package de.ralmetra.app.android.business.persistence.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor that writes {@link HomeElementObject} entities.
 */
public final class HomeElementObjectCursor extends Cursor<HomeElementObject> {
  private static final HomeElementObject_.HomeElementObjectIdGetter idGetter = HomeElementObject_.idGetter;

  private final static int __ID_position = HomeElementObject_.positionProperty.id;

  private final static int __ID_reference = HomeElementObject_.referenceProperty.id;

  private final static int __ID_referenceType = HomeElementObject_.referenceTypeProperty.id;

  private final static int __ID_parentId = HomeElementObject_.parentIdProperty.id;

  @Override
  public long getId(HomeElementObject entity) {
    return idGetter.getId(entity);
  }

  public HomeElementObjectCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
    super(tx, dbCursor, HomeElementObject_.instance, boxStore);
  }

  @Override
  public long put(HomeElementObject entity) {
      ToOne<HomeElement> parent = entity.parent;
      // Writing the pending parent first gives it an id, which getTargetId below then stores as
      // parentId.
      if (parent != null && parent.internalRequiresPutTarget()) {
          Cursor<HomeElement> targetCursor = getRelationTargetCursor(HomeElement.class);
          try {
              parent.internalPutTarget(targetCursor);
          } finally {
              targetCursor.close();
          }
      }
    int __assignedToCollectedEntity = 0;
    String reference = entity.getReference();
    // A null reference means property id 0, so the string slot is skipped.
    int __id3 = reference != null ? __ID_reference : 0;

    // position, parentId and referenceType go through the long slots; the int, float and double
    // slots are left empty with id 0.
    long id = Cursor.collect313311(cursor,
            entity.getId(),
            3,
            __id3, reference,
            0, null,
            0, null,
            0, null,
            __ID_position, entity.getPosition(),
            __ID_parentId, entity.parent.getTargetId(),
            __ID_referenceType, entity.getReferenceType(),
            0, __assignedToCollectedEntity,
            0, 0,
            0, 0,
            0, 0.0F,
            0, 0.0);

    entity.setId(id);
    attachBoxStore(entity);
    return id;
  }

    private void attachBoxStore(HomeElementObject entity) {
        entity.__boxStore = boxStoreForEntities;
    }

  @Internal
  static final class Factory implements CursorFactory<HomeElementObject> {
    @Override
    public Cursor<HomeElementObject> createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
      return new HomeElementObjectCursor(tx, dbCursor, boxStore);
    }
  }
}
