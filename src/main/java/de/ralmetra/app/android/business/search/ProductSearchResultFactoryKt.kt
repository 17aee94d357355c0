package de.ralmetra.app.android.business.search
