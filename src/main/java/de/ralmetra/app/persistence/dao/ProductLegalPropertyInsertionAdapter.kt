/*
 * Inserts one legal property row, binding name, text and popup_text as text or SQL NULL, type as a
 * string, then sort_index and product_ean; findLegalProperties reads the rows back in sort_index
 * order.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity

internal class ProductLegalPropertyInsertionAdapter :
    EntityInsertAdapter<ProductLegalPropertyEntity>() {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `product_legal_properties` (`name`,`text`,`popup_text`,`type`,`sort_index`,`product_ean`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductLegalPropertyEntity) {
    // All three leading texts are nullable and are read back through __textOrNull, so NULL
    // survives the round trip.
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpName)
    }
    val _tmpText: String? = entity.text
    if (_tmpText == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpText)
    }
    val _tmpPopupText: String? = entity.popupText
    if (_tmpPopupText == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPopupText)
    }
    // type is stored as its getValue() string, the form findLegalProperties turns back into a type
    // with Product.LegalProperty.Type.findByValue.
    val _tmp: String = entity.type.getValue()
    statement.bindText(4, _tmp)
    statement.bindLong(5, entity.sortIndex.toLong())
    statement.bindText(6, entity.productEan)
  }
}
