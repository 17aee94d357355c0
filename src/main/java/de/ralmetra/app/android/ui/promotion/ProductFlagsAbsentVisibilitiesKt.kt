package de.ralmetra.app.android.ui.promotion

/** Folds one more item of a slider into the visibilities shared by all its tiles. */
fun accumulateVisibilities(acc: ProductFlagsAbsentVisibilities, item: ProductListItem): ProductFlagsAbsentVisibilities =
    acc.addItem(item)
