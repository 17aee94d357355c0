package de.ralmetra.app.feature.pages.ui.common
