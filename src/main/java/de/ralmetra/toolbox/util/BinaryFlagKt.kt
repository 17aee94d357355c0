package de.ralmetra.toolbox.util
