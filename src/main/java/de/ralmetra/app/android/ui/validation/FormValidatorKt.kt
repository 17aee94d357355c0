package de.ralmetra.app.android.ui.validation
