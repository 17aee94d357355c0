package de.ralmetra.app.android.ui.shared;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ImageLoaderProvider implements Function0 {

  public final ImageLoader.Builder builder;

  public ImageLoaderProvider(ImageLoader.Builder builder) {
    this.builder = builder;
  }

  @Override
  public Object invoke() {
    // A null URL always gets PicassoImageLoader. Glide is chosen only for URLs ending in ".gif",
    // ignoring case.
    ImageLoader.UrlProvider urlProvider = builder.getUrlProvider();
    String imageUrl = (String) urlProvider.getUrl().getValue();
    if (imageUrl != null && StringsKt.endsWith(imageUrl, ".gif", true)) {
      return new GlideImageLoader(urlProvider);
    }

    return new PicassoImageLoader(urlProvider);
  }
}
