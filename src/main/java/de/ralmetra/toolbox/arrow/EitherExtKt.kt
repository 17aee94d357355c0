package de.ralmetra.toolbox.arrow
