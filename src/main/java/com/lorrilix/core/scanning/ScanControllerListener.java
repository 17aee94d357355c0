/*
 * Callbacks for scanner start and pause, plus an info-view hook that does nothing by default.
 */
package com.lorrilix.core.scanning;

import androidx.annotation.NonNull;

import com.lorrilix.util.scanner.ScannerInfoViewType;

public interface ScanControllerListener {
    void onScannerStarted();

    void onScannerPaused();

    default void onInfoViewChanged(@NonNull ScannerInfoViewType type, boolean shouldShow) {
    }
}
