/*
 * Supplies the insert half of the color variant upsert, binding ean, color and text in column
 * order.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductColorVariantEntity

internal class ProductColorVariantUpsertionAdapter :
    EntityInsertAdapter<ProductColorVariantEntity>() {
  /**
   * A plain INSERT aborts on a duplicate ean, which EntityUpsertAdapter takes as the cue to run
   * the update adapter instead.
   */
  public override fun createQuery(): String =
      "INSERT INTO `product_color_variants` (`ean`,`color`,`text`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductColorVariantEntity) {
    statement.bindText(1, entity.ean)
    statement.bindText(2, entity.color)
    statement.bindText(3, entity.text)
  }
}
