/*
 * Inserts one row that links a color variant EAN to a product EAN at a position, the sort_index by
 * which findColorVariants orders the joined variants.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity

internal class ProductColorVariantMappingInsertionAdapter :
    EntityInsertAdapter<ProductColorVariantMappingEntity>() {
  /**
   * OR ABORT makes a constraint conflict fail the statement instead of replacing the stored row.
   */
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_color_variant_mappings` (`variant_ean`,`product_ean`,`sort_index`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductColorVariantMappingEntity) {
    statement.bindText(1, entity.variantEan)
    statement.bindText(2, entity.productEan)
    statement.bindLong(3, entity.sortIndex.toLong())
  }
}
