/*
 * Binds each AdItem to a row_item view, showing its name, its count and an image loaded from its
 * url with Glide. getView builds the Glide request by hand: it picks a transformation from the
 * ImageView's scale type, chooses a view target from the request's resource class and starts the
 * load on the main-thread executor. The row child views are held in fields that getView overwrites
 * on every call, so they refer only to the row being bound at that moment. Row count comes from
 * items; getItem and getItemId return fixed values.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.util.Util
import game.nintendo.superbomberman.R
import java.util.Objects

class GameListAdapter(
    private val context: Context,
    private val items: List<AdItem>
): BaseAdapter() {

    /**
     * Fetched from the context on the first getView and reused for every later row.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Reassigned on each getView call; between calls it points at the last row bound, not at any
     * particular position.
     */
    private lateinit var imageView : ImageView
    private lateinit var textView : TextView
    private lateinit var textCount : TextView

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        var convertView = view

        if (inflater == null) {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // A recycled row is reused as is; only a null convertView triggers inflation.
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.row_item, null)
        }

        imageView = convertView!!.findViewById(R.id.imageView)
        textView = convertView.findViewById(R.id.textView)
        textCount = convertView.findViewById(R.id.textCount)

        val manager = com.bumptech.glide.Glide.with(context)
        @Suppress("UNCHECKED_CAST")
        val request = RequestBuilder<Drawable>(manager.glide, manager, Drawable::class.java, manager.context)
            .load(items[position].url)
            .error(R.drawable.game) as RequestBuilder<Drawable>

        val image = imageView
        // Throws unless called on the main thread, which ListView's getView normally is.
        Util.assertMainThread()
        Objects.requireNonNull(image, "Argument must not be null")

        // Pick the transformation matching the image view's scale type
        val options =
            if (!BaseRequestOptions.isSet(request.fields, BaseRequestOptions.TRANSFORMATION) && request.isTransformationAllowed && image.scaleType != null) {
                when (image.scaleType) {
                    // Each branch clones the request so the shared request keeps no
                    // transformation; the clone is passed separately as options.
                    ImageView.ScaleType.CENTER_CROP -> request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, CenterCrop())
                    ImageView.ScaleType.CENTER_INSIDE -> request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, CenterInside()).also { it.isScaleOnlyOrNoTransform = true }
                    ImageView.ScaleType.FIT_CENTER,
                    ImageView.ScaleType.FIT_START,
                    ImageView.ScaleType.FIT_END -> request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, FitCenter()).also { it.isScaleOnlyOrNoTransform = true }
                    // FIT_XY gets the same center-inside downsampling and transform as
                    // CENTER_INSIDE.
                    ImageView.ScaleType.FIT_XY -> request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, CenterInside()).also { it.isScaleOnlyOrNoTransform = true }
                    else -> request
                }
            } else {
                request
            }

        // Build the image view target for the requested resource class
        val transcodeClass = request.transcodeClass
        // A Bitmap resource gets BitmapImageViewTarget, any Drawable type gets
        // DrawableImageViewTarget; any other class fails with IllegalArgumentException.
        val target =
            if (Bitmap::class.java == transcodeClass) {
                BitmapImageViewTarget(image)
            } else {
                if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
                    throw IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)")
                }
                DrawableImageViewTarget(image)
            }
        @Suppress("UNCHECKED_CAST")
        request.into(target as ViewTarget<Drawable>, null, options, com.bumptech.glide.util.Executors.mainThreadExecutor())

        textView.text = items[position].name

        // The Long count is shown as its decimal string, for example 42 becomes "42".
        textCount.text = items[position].count.toString()

        return convertView
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returns null for every position; getView reads items directly instead.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }
}
