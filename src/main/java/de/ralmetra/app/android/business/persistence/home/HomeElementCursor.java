/*
 * ObjectBox cursor that writes HomeElement rows: put gathers the title, position and type into one
 * native collect call using property ids cached from HomeElement_, stores the returned id back on
 * the entity, gives it the cursor's box store, then writes its objects relation. Instances come
 * from the nested Factory, which HomeElement_ exposes as its cursor factory.
 */
package de.ralmetra.app.android.business.persistence.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link HomeElement} entities and their related objects.
 */
public final class HomeElementCursor extends Cursor<HomeElement> {
  private static final HomeElement_.HomeElementIdGetter idGetter = HomeElement_.idGetter;

  /**
   * Property ids are read once from the metadata so that put can pass them without lookups.
   */
  private final static int __ID_position = HomeElement_.positionProperty.id;

  private final static int __ID_type = HomeElement_.typeProperty.id;

  private final static int __ID_title = HomeElement_.titleProperty.id;

  @Override
  public long getId(HomeElement entity) {
    return idGetter.getId(entity);
  }

  public HomeElementCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
    super(tx, dbCursor, HomeElement_.instance, boxStore);
  }

  @Override
  public long put(HomeElement entity) {
    int __assignedToCollectedEntity = 0;
    String title = entity.getTitle();
    // A null title gets property id 0, which leaves the first string slot unused instead of
    // writing a value.
    int __id4 = title != null ? __ID_title : 0;

    // entity.getId() is passed as the key; the call returns the id the row was stored under.
    // Position and type go in long slots, and the remaining slots carry id 0.
    long id = Cursor.collect313311(cursor,
            entity.getId(),
            3,
            __id4, title,
            0, null,
            0, null,
            0, null,
            __ID_position, entity.getPosition(),
            __ID_type, entity.getType(),
            0, __assignedToCollectedEntity,
            0, 0,
            0, 0,
            0, 0,
            0, 0.0F,
            0, 0.0);

    // The id is set before the relation is written so that the related objects can refer to this
    // element's id.
    entity.setId(id);
    attachBoxStore(entity);
    // write the related objects of this element
    checkApplyToManyToDb(entity.objects, HomeElementObject.class);
    return id;
  }

    private void attachBoxStore(HomeElement entity) {
        entity.__boxStore = boxStoreForEntities;
    }

  @Internal
  static final class Factory implements CursorFactory<HomeElement> {
    @Override
    public Cursor<HomeElement> createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
      return new HomeElementCursor(tx, dbCursor, boxStore);
    }
  }
}
