/*
 * Inserts one remote image row for a product, with url required, alt_text and note as text or SQL
 * NULL, and sort_index and product_ean last.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity

internal class ProductRemoteImageInsertionAdapter : EntityInsertAdapter<ProductRemoteImageEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_remote_images` (`url`,`alt_text`,`note`,`sort_index`,`product_ean`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductRemoteImageEntity) {
    statement.bindText(1, entity.url)
    // alt_text and note are nullable and read back through __textOrNull in findRemoteImages, so an
    // absent value is stored as SQL NULL.
    val _tmpAltText: String? = entity.altText
    if (_tmpAltText == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpAltText)
    }
    val _tmpNote: String? = entity.note
    if (_tmpNote == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpNote)
    }
    // findRemoteImages orders a product's images by this sort_index.
    statement.bindLong(4, entity.sortIndex.toLong())
    statement.bindText(5, entity.productEan)
  }
}
