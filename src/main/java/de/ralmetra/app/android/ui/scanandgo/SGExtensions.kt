package de.ralmetra.app.android.ui.scanandgo
