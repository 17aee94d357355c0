/*
 * Supplies the insert half of the category upsert, binding code, name, url, visible and
 * product_ean of a CategoryEntity to the five placeholders in column order.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.CategoryEntity

internal class CategoryUpsertionAdapter : EntityInsertAdapter<CategoryEntity>() {
  /**
   * A plain INSERT aborts on a duplicate code, and the EntityUpsertAdapter that wraps this adapter
   * answers that by running CategoryUpdateAdapter with the same entity.
   */
  public override fun createQuery(): String =
      "INSERT INTO `categories` (`code`,`name`,`url`,`visible`,`product_ean`) VALUES (?,?,?,?,?)"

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
    // visible is stored as an integer: true becomes 1, false becomes 0.
    val _tmp: Int = if (entity.visible) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindText(5, entity.productEan)
  }
}
