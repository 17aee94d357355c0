package de.ralmetra.app.android.ui.search
