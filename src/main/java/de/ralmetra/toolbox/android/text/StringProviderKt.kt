package de.ralmetra.toolbox.android.text
