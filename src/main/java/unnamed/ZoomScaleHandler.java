/*
 * Adjusts zoom on SubsamplingScaleImageView-based image views when an event arrives, and ignores
 * the event's value. Kind 0 works on a gallery ImageAdapter.ViewHolder. Kinds 1 and 2 work on a
 * reader PageImageBinding: kind 1 hands the adjustment to PageImageHelper, and kind 2 sets zoom
 * limits and records the page's height. Any other kind throws NullPointerException.
 */
package unnamed;

import android.graphics.PointF;

import client.mobile.app.gallery.ImageAdapter;
import client.mobile.app.reader.page.view.holder.PageImageBinding;
import client.mobile.app.reader.page.view.holder.PageImageHelper;
import client.mobile.app.reader.page.view.holder.PageViewHolder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Map;

import io.reactivex.functions.Consumer;

public final class ZoomScaleHandler<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ZoomScaleHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object event) {
        int i = this.kind;
        if (i == 0) {
            ImageAdapter.ViewHolder holder = (ImageAdapter.ViewHolder) this.target;
            // The zoom cap is 2.5 times the minimum scale and is used as both the double-tap scale
            // and the maximum. For example, a minimum scale of 0.4 gives 1.0.
            float maxScale = holder.getImageView().getMinScale() * 2.5f;
            holder.getImageView().setDoubleTapZoomScale(maxScale);
            holder.getImageView().setMaxScale(maxScale);
            SubsamplingScaleImageView imageView = holder.getImageView();
            float scale = holder.getImageView().getScale();
            PointF center = holder.getImageView().getCenter();
            // Keeps the current scale but sets the center's source y to 0, which moves the view
            // toward the image's top. A null center is passed on unchanged.
            if (center != null) {
                center.y = 0.0f;
            }
            imageView.setScaleAndCenter(scale, center);
        } else if (i == 1) {
            PageImageHelper.INSTANCE.adjustImage(((PageImageBinding) this.target).imageView);
        } else if (i == 2) {
            PageImageBinding binding = (PageImageBinding) this.target;
            // Here the cap comes from the current scale instead of the minimum, so a scale of 0.8
            // gives 2.0 for both setters.
            binding.imageView.setDoubleTapZoomScale(binding.imageView.getScale() * 2.5f);
            binding.imageView.setMaxScale(binding.imageView.getScale() * 2.5f);
            PageViewHolder pageHolder = binding.holder;
            Map<String, Integer> heights = pageHolder.heightCache;
            // The height is cached under the holder's pageKey only when the cache map exists, and
            // a page seen again overwrites its earlier height.
            if (heights != null) {
                heights.put(pageHolder.pageKey, Integer.valueOf(binding.imageView.getHeight()));
            }
        } else {
            throw null;
        }
    }
}
