package de.ralmetra.toolbox.kotlinx.collections
