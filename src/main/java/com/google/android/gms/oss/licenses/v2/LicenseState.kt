package com.google.android.gms.oss.licenses.v2

/** What the licence list shows: LoadingState, LoadedState or ErrorState. */
interface LicenseState
