package de.ralmetra.designsystem
