package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type generated for ReceiptPdfViewModel next to its Hilt modules.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptPdfViewModel_Factory implements Factory<ReceiptPdfViewModel> {
  @Override
  public ReceiptPdfViewModel get() {
    throw null;
  }
}
