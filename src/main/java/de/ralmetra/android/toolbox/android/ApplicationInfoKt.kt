package de.ralmetra.android.toolbox.android
