package de.ralmetra.toolbox.env
