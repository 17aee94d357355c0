/*
 * Inserts one disruptor row, binding text, sort_index and product_ean in column order;
 * deleteDisruptors removes such rows by product_ean.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductDisruptorEntity

internal class ProductDisruptorInsertionAdapter : EntityInsertAdapter<ProductDisruptorEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_disruptors` (`text`,`sort_index`,`product_ean`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductDisruptorEntity) {
    statement.bindText(1, entity.text)
    // sortIndex is an Int widened to Long, since integer binding takes a 64-bit value.
    statement.bindLong(2, entity.sortIndex.toLong())
    statement.bindText(3, entity.productEan)
  }
}
