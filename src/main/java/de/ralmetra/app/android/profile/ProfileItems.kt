package de.ralmetra.app.android.profile
