package client.mobile.app.reader.page.view.holder

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** The image view that shows a page, with the holder of that page. */
class PageImageBinding(@JvmField val holder: PageViewHolder, @JvmField val imageView: SubsamplingScaleImageView)
