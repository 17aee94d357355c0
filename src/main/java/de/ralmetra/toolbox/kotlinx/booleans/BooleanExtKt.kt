package de.ralmetra.toolbox.kotlinx.booleans
