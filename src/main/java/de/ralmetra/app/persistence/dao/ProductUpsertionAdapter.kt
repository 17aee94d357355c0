/*
 * Supplies the insert half of the product upsert, writing a ProductEntity into all 21 columns of
 * `products` with parameters in the order of the column list. Nested rating, brand, shipping
 * option and energy efficiency values are flattened into their own columns, booleans become 1 or 0
 * and absent optional values become SQL NULL.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.model.BrandEntity
import de.ralmetra.app.persistence.model.EnergyEfficiencyEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.RatingEntity
import de.ralmetra.app.persistence.model.ShippingOptionEntity

internal class ProductUpsertionAdapter : EntityInsertAdapter<ProductEntity>() {
  /**
   * A plain INSERT aborts on an existing ean, which the EntityUpsertAdapter in ProductDao_Impl
   * answers by running ProductUpdateAdapter with the same entity.
   */
  public override fun createQuery(): String =
      "INSERT INTO `products` (`ean`,`name`,`shop_url`,`variants_not_selectable_description`,`dan`,`alcoholic_strength`,`order_amount_step_size`,`order_amount_min`,`order_amount_max`,`packaging_unit`,`additional_text`,`sales_channel`,`is_shippable_to_store`,`rateable`,`average_rating`,`rating_quantity`,`brand_name`,`brand_url`,`shipping_option_type`,`shipping_option_cost`,`energy_efficiency_icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
    // Bind indexes must match the column list, from ean at 1 to energy_efficiency_icon_url at 21;
    // unlike the update adapter there is no trailing key parameter.
    statement.bindText(1, entity.ean)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.shopUrl)
    val _tmpVariantsNotSelectableDescription: String? = entity.variantsNotSelectableDescription
    if (_tmpVariantsNotSelectableDescription == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpVariantsNotSelectableDescription)
    }
    statement.bindText(5, entity.dan)
    val _tmpAlcoholicStrength: String? = entity.alcoholicStrength
    if (_tmpAlcoholicStrength == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpAlcoholicStrength)
    }
    // The three order amount values are Ints widened to Long for integer binding.
    statement.bindLong(7, entity.orderAmountStepSize.toLong())
    statement.bindLong(8, entity.orderAmountMin.toLong())
    statement.bindLong(9, entity.orderAmountMax.toLong())
    val _tmpPackagingUnit: String? = entity.packagingUnit
    if (_tmpPackagingUnit == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPackagingUnit)
    }
    val _tmpAdditionalText: String? = entity.additionalText
    if (_tmpAdditionalText == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpAdditionalText)
    }
    // Sales channel is stored by enum constant name, while shipping type below is stored via
    // its value.
    statement.bindText(12, entity.salesChannel.name)
    // is_shippable_to_store and rateable are stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isShippableToStore) 1 else 0
    statement.bindLong(13, _tmp.toLong())
    val _tmp_1: Int = if (entity.rateable) 1 else 0
    statement.bindLong(14, _tmp_1.toLong())
    val _tmpRating: RatingEntity = entity.rating
    statement.bindDouble(15, _tmpRating.average)
    statement.bindLong(16, _tmpRating.quantity.toLong())
    val _tmpBrand: BrandEntity = entity.brand
    statement.bindText(17, _tmpBrand.name)
    statement.bindText(18, _tmpBrand.url)
    // Without a shipping option both shipping_option_type and shipping_option_cost are NULL; with
    // one, type is its value string and cost a double.
    val _tmpShippingOption: ShippingOptionEntity? = entity.shippingOption
    if (_tmpShippingOption != null) {
      statement.bindText(19, _tmpShippingOption.type.value)
      statement.bindDouble(20, _tmpShippingOption.cost)
    } else {
      statement.bindNull(19)
      statement.bindNull(20)
    }
    // energy_efficiency_icon_url is the only column taken from energyEfficiency, and it is NULL
    // when that value is absent.
    val _tmpEnergyEfficiency: EnergyEfficiencyEntity? = entity.energyEfficiency
    if (_tmpEnergyEfficiency != null) {
      statement.bindText(21, _tmpEnergyEfficiency.iconUrl)
    } else {
      statement.bindNull(21)
    }
  }
}
