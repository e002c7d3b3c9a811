/*
 * Feeds a RecyclerView from a fixed list of image URIs. Each holder is a SubsamplingScaleImageView
 * built in code, with no layout file, and binding hands it the URI at that position to load.
 */
package client.mobile.app.gallery

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** The gallery's images, one zoomable page each. */
class ImageAdapter(private val images: List<Uri>) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SubsamplingScaleImageView(parent.context).apply {
            // MATCH_PARENT in both directions makes each image view take up the list's whole area
            // instead of sizing to its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImage(ImageSource.uri(images[position]))
    }

    /** An image page. */
    class ViewHolder(val imageView: SubsamplingScaleImageView) : RecyclerView.ViewHolder(imageView)
}
