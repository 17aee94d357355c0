/*
 * Supplies the update half of the color variant upsert, rewriting color and text of the row whose
 * ean matches the entity.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductColorVariantEntity

internal class ProductColorVariantUpdateAdapter : EntityDeleteOrUpdateAdapter<ProductColorVariantEntity>() {
  public override fun createQuery(): String =
      "UPDATE `product_color_variants` SET `ean` = ?,`color` = ?,`text` = ? WHERE `ean` = ?"

  public override fun bind(statement: SQLiteStatement, entity: ProductColorVariantEntity) {
    statement.bindText(1, entity.ean)
    statement.bindText(2, entity.color)
    statement.bindText(3, entity.text)
    // The fourth parameter feeds the WHERE clause; rebinding ean at position 1 leaves the key
    // unchanged.
    statement.bindText(4, entity.ean)
  }
}
