package de.ralmetra.app.android.ui.cart
