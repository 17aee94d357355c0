package de.ralmetra.app.android.shopping;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The scanner's answer to the shopping list (ShoppingFragment.startScanner, mode SCAN_PRODUCT):
 * result code 2143 carries the scanned EAN in the "ean" extra, and its product is added to the
 * selected list as a scan (ShoppingPresenter.addPromotionToList), as the current version's
 * ShoppingActivityResultCallback does. Any other result leaves the list unchanged.
 */
public final class ScannerResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ShoppingFragment fragment;

    public ScannerResultCallback(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 2143) {
            final Intent data = result.getData();
            final String ean = data != null ? data.getStringExtra("ean") : null;
            if (ean == null) {
                throw new RuntimeException("Ean is missing");
            }
            ((ShoppingPresenter) fragment.getPresenter()).addPromotionToList(ean);
        }
    }
}
