package com.lorrilix.core.scanning;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrilix.util.scanner.DecoderScanInfo;
import com.lorrilix.util.scanner.ScanPreviewItem;
import com.lorrilix.util.scanner.ScanView;
import com.lorrilix.util.scanner.ScannedCode;
import com.lorrilix.util.scanner.ScannerInfoViewType;

/**
 * Receives scanner view events: detected codes, focus on a code, a finished grab, info view
 * changes and interaction locking.
 */
public interface ScannerViewListener {
    void onDetect(@NonNull ScannedCode scannedCode);
    /**
     * Indicates that camera has focused on a product barcode
     *
     * @param scanInfo info about the focused code
     * @param loadResultCallback callback which receives the loaded preview data
     */
    void onFocus(@NonNull DecoderScanInfo scanInfo, @NonNull ScanView.ScanPreviewItemLoadedCallback loadResultCallback);

    void onGrabFinished(@NonNull ScanPreviewItem scanPreviewItem, @NonNull ImageView gradientView, @NonNull Runnable endAnimationAction);

    /**
     * shouldShow says whether the info view of this type is shown or hidden.
     */
    void onInfoViewChanged(@NonNull ScannerInfoViewType type, boolean shouldShow);

    /**
     * Called whenever we want to lock or unlock the interactions for the user.
     */
    void setUserInteractionEnabledWhileScanning(boolean enabled);
}
