package com.fentavio.peltedor.storylypresenter.cart.sheet

/** The cart sheet shows its items ([Default]) or waits for the host's answer to an update ([Loading]). */
internal enum class CartSheetState {
    Default,
    Loading
}
