package de.ralmetra.app.android.promotion;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for the brand logo. Success shows the logo and hides the text with INVISIBLE,
 * which keeps its space in the layout. An error does the reverse, so a missing logo falls back to
 * the brand name.
 */
class PromotionDetailAdapter$ViewHolderHeader$1 implements Callback {

  final PromotionDetailAdapter.ViewHolderHeader header;

  PromotionDetailAdapter$ViewHolderHeader$1(PromotionDetailAdapter.ViewHolderHeader header) {
    this.header = header;
  }

  @Override
  public void onSuccess() {
    header.brandText.setVisibility(View.INVISIBLE);
    header.brandImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(Exception e) {
    header.brandImageView.setVisibility(View.INVISIBLE);
    header.brandText.setVisibility(View.VISIBLE);
  }
}
