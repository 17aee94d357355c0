/*
 * Supplies the update half of the category upsert: one UPDATE on `categories` keyed by `code`,
 * with bind copying a CategoryEntity into the six parameters, nullable name and url as SQL NULL
 * and the visible flag as 1 or 0.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.CategoryEntity

internal class CategoryUpdateAdapter : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
  public override fun createQuery(): String =
      "UPDATE `categories` SET `code` = ?,`name` = ?,`url` = ?,`visible` = ?,`product_ean` = ? WHERE `code` = ?"

  public override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
    statement.bindText(1, entity.code)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpName)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    val _tmp: Int = if (entity.visible) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindText(5, entity.productEan)
    // Parameter 6 feeds the WHERE clause, so only the row whose code equals the entity's is
    // touched; product_ean at 5 is rewritten too, which can move an existing category to another
    // product.
    statement.bindText(6, entity.code)
  }
}
