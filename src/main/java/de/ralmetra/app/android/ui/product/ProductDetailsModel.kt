package de.ralmetra.app.android.ui.product
