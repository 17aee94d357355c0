package de.syritia.blaetterkatalog.xcore.android.ui.cart

/**
 * Posted on the viewer's bus when the cart is opened, so a shown CartFragment returns to its first
 * page and reloads its list.
 */
class CartReloadEvent
