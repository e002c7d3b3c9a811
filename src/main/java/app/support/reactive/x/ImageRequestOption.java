package app.support.reactive.x;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own Glide request options: Glide's defaults, applied to a request under the app's type.
 */
public final class ImageRequestOption extends RequestOptions {
}
