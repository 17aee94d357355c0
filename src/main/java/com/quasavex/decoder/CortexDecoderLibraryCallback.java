/*
 * Receives decoder results: one or several decoded strings with their symbology types, barcode
 * corner coordinates, or a decode failure.
 */
package com.quasavex.decoder;

import com.quasavex.symbology.SymbologyType;

import java.util.List;

public interface CortexDecoderLibraryCallback {
    void barcodeDecodeFailed(boolean isFullFrame);
    void receivedDecodedData(String decode, SymbologyType symbologyType);
    void receivedMultipleDecodedData(String[] barcodes, SymbologyType[] symbologyTypes);
    void receiveBarcodeCorners(int[] cornersArray);
    void receiveMultipleBarcodeCorners(List listOfCorners);
}
