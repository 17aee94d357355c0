package de.ralmetra.app.android.ui.stores
