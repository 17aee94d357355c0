package de.ralmetra.logging
