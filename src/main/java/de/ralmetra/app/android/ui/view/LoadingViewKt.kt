package de.ralmetra.app.android.ui.view
