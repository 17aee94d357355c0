package de.ralmetra.app.android.ui.shared
