package de.ralmetra.app.android.models.search
