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
import com.bumptech.glide.h_2
import game.nintendo.superbomberman.R
import h1.k_2
import h1.p_2
import r1.b_2
import r1.d_2
import r1.e_2
import u1.j_2
import java.util.Objects

class GameListAdapter(
    private val context: Context,
    private val items: List<AdItem>
): BaseAdapter() {

    private var inflater: LayoutInflater? = null
    /**
     * These are rebound on every getView call, so they refer only to the row currently being
     * built.
     */
    private lateinit var imageView : ImageView
    private lateinit var textView : TextView
    private lateinit var textCount : TextView

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        var convertView = view

        // Looked up once and reused for every row.
        if (inflater == null) {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        if (convertView == null) {
            // A recycled row skips inflation; only a new row is inflated.
            convertView = inflater!!.inflate(R.layout.row_item, null)
        }

        imageView = convertView!!.findViewById<View>(R.id.imageView) as ImageView
        textView = convertView.findViewById<View>(R.id.textView) as TextView
        textCount = convertView.findViewById<View>(R.id.textCount) as TextView

        val manager = com.bumptech.glide.b_2.d(context)
        @Suppress("UNCHECKED_CAST")
        val request = h_2<Drawable>(manager.a, manager, Drawable::class.java, manager.b)
            .w(items[position].url)
            .e(R.drawable.game) as h_2<Drawable>

        val image = imageView
        j_2.a()
        Objects.requireNonNull(image, "Argument must not be null")

        // Pick the transformation matching the image view's scale type
        val options =
            if (!q1.a_2.f(request.a, 2048) && request.n && image.scaleType != null) {
                when (image.scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> request.clone().g(k_2.c, h1.h_2())
                    ImageView.ScaleType.CENTER_INSIDE -> request.clone().g(k_2.b, h1.i_2()).also { it.y = true }
                    ImageView.ScaleType.FIT_CENTER,
                    ImageView.ScaleType.FIT_START,
                    ImageView.ScaleType.FIT_END -> request.clone().g(k_2.a, p_2()).also { it.y = true }
                    ImageView.ScaleType.FIT_XY -> request.clone().g(k_2.b, h1.i_2()).also { it.y = true }
                    else -> request
                }
            } else {
                request
            }

        // Build the image view target for the requested resource class
        val transcodeClass = request.C
        // A Bitmap resource gets b_2, any Drawable type gets d_2; any other class fails with
        // IllegalArgumentException.
        val target =
            if (Bitmap::class.java == transcodeClass) {
                b_2(image)
            } else {
                if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
                    throw IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)")
                }
                d_2(image)
            }
        @Suppress("UNCHECKED_CAST")
        request.v(target as e_2<Drawable>, null, options, u1.e_2.a)

        textView.text = items[position].name

        textCount.text = items[position].count.toString()

        return convertView
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }
}
