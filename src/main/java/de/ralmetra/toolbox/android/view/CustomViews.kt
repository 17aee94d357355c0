package de.ralmetra.toolbox.android.view
