package de.ralmetra.app.android.scanandgo
