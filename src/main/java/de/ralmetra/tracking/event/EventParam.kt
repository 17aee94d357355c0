/*
 * Parameter key names shared by the builders and Dorsalin events. Each is shorter than
 * MAX_PARAM_NAME_LENGTH (40), so FirebaseEventBuilder never truncates them.
 */
package de.ralmetra.tracking.event

object EventParam {
    const val BRAND = "item_brand"
    const val COMPONENT_ID = "component_id"
    const val COMPONENT_NAME = "component_name"
    const val COMPONENT_TYPE = "component_type"
    const val CONTEXT = "context"
    const val EAN_ID = "ean"
    const val IS_FROM_RETAIL_MEDIA = "retailmedia"
    const val ITEMS = "items"
    const val MAX_POSITION = "maxposition"
    const val NAME = "name"
    const val POSITION = "position"
    const val PROMOTION_ID = "promotion_id"
    const val PROMOTION_NAME = "promotion_name"
    const val SOURCE = "source"
}
