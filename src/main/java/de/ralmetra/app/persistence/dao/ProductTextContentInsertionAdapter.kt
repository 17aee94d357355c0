/*
 * Inserts one content row under a product text, binding text, sort_index, text_title and text_ean
 * in column order.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductTextContentEntity

internal class ProductTextContentInsertionAdapter : EntityInsertAdapter<ProductTextContentEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_text_contents` (`text`,`sort_index`,`text_title`,`text_ean`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductTextContentEntity) {
    statement.bindText(1, entity.text)
    statement.bindLong(2, entity.sortIndex.toLong())
    // findTextContents selects rows by this text_title and text_ean pair and orders them by
    // sort_index.
    statement.bindText(3, entity.textTitle)
    statement.bindText(4, entity.textEan)
  }
}
