/*
 * Inserts one product text row: title, product_ean, optional tag, sort_index, a 1/0 visibility
 * flag and type, the form in which findTextsByEan reads them back.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.persistence.model.ProductTextEntity

internal class ProductTextInsertionAdapter : EntityInsertAdapter<ProductTextEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_texts` (`title`,`product_ean`,`tag`,`sort_index`,`is_completely_visible_by_default`,`type`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductTextEntity) {
    statement.bindText(1, entity.title)
    statement.bindText(2, entity.productEan)
    val _tmpTag: Product.Text.Tag? = entity.tag
    // A null tag is stored as SQL NULL and a present one by getValue(); findTextsByEan converts it
    // back with findByValue only when non-null.
    val _tmp: String? = if (_tmpTag != null) _tmpTag.getValue() else null
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmp)
    }
    statement.bindLong(4, entity.sortIndex.toLong())
    // true is stored as 1 and false as 0; the read side treats any nonzero value as true.
    val _tmp_1: Int = if (entity.isCompletelyVisibleByDefault) 1 else 0
    statement.bindLong(5, _tmp_1.toLong())
    // type is stored by enum constant name, which findTextsByEan passes to
    // Product.Text.Type.fromName.
    statement.bindText(6, entity.type.name)
  }
}
