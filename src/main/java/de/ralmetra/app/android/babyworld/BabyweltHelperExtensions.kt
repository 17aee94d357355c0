package de.ralmetra.app.android.babyworld
