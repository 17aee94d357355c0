/*
 * ObjectBox cursor that writes Inventory rows: put checks the nullable ean, modified date and
 * stock, and gives each null one property id 0 so its slot is skipped. It then sends everything in
 * one native collect call and writes the returned id back onto the entity. Unlike the home
 * cursors, it attaches no box store and writes no relations.
 */
package de.ralmetra.app.android.business.persistence.inventory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox cursor that writes {@link Inventory} entities.
 */
public final class InventoryCursor extends Cursor<Inventory> {
  private static final Inventory_.InventoryIdGetter idGetter = Inventory_.idGetter;

  private final static int __ID_ean = Inventory_.eanProperty.id;

  private final static int __ID_stock = Inventory_.stockProperty.id;

  private final static int __ID_availability = Inventory_.availabilityProperty.id;

  private final static int __ID_modified = Inventory_.modifiedProperty.id;

  @Override
  public long getId(Inventory entity) {
    return idGetter.getId(entity);
  }

  public InventoryCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
    super(tx, dbCursor, Inventory_.instance, boxStore);
  }

  @Override
  public long put(Inventory entity) {
    int __assignedToCollectedEntity = 0;
    String ean = entity.getEan();
    int __id2 = ean != null ? __ID_ean : 0;
    Date modified = entity.getModified();
    // modified is stored as milliseconds from getTime; the guard on __id5 keeps getTime from being
    // called on a null date.
    int __id5 = modified != null ? __ID_modified : 0;
    Integer stock = entity.getStock();
    // Example: a null stock gives __id3 = 0 and value 0, so no stock is written, while a stock of
    // 5 is written under stockProperty's id.
    int __id3 = stock != null ? __ID_stock : 0;

    long id = Cursor.collect313311(cursor,
            entity.getId(),
            3,
            __id2, ean,
            0, null,
            0, null,
            0, null,
            __id5, __id5 != 0 ? modified.getTime() : 0,
            __id3, __id3 != 0 ? stock : 0,
            __ID_availability, entity.getAvailability(),
            0, __assignedToCollectedEntity,
            0, 0,
            0, 0,
            0, 0.0F,
            0, 0.0);

    entity.setId(id);
    return id;
  }

  @Internal
  static final class Factory implements CursorFactory<Inventory> {
    @Override
    public Cursor<Inventory> createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
      return new InventoryCursor(tx, dbCursor, boxStore);
    }
  }
}
