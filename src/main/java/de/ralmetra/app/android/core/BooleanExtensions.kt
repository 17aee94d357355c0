package de.ralmetra.app.android.core
