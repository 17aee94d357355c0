/*
 * Inserts one asset row under a product text, binding url, optional alt_text, sort_index and the
 * text_title and text_ean pair.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductTextAssetEntity

internal class ProductTextAssetInsertionAdapter : EntityInsertAdapter<ProductTextAssetEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_text_assets` (`url`,`alt_text`,`sort_index`,`text_title`,`text_ean`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductTextAssetEntity) {
    statement.bindText(1, entity.url)
    val _tmpAltText: String? = entity.altText
    if (_tmpAltText == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpAltText)
    }
    statement.bindLong(3, entity.sortIndex.toLong())
    // text_title and text_ean together name the parent text; findTextAssets filters on both and
    // orders by sort_index.
    statement.bindText(4, entity.textTitle)
    statement.bindText(5, entity.textEan)
  }
}
