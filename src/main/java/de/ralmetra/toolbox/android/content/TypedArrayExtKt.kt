package de.ralmetra.toolbox.android.content
