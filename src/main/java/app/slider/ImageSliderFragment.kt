/*
 * Shows one image from a list at a saved position, with its category name, like button and click
 * handling. The position is restored in onCreate and written in onSaveInstanceState under the same
 * key, so it is set before onViewCreated uses it to pick the image.
 */
package app.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.media.PreferenceHelper
import app.media.WallpaperStore
import app.ads.AdManager
import app.ui.LikeListener
import model.Image
import com.like.LikeButton
import com.garrano.frasesparaconquistar.R

/**
 * The position must be a valid index into images, or onViewCreated throws when it reads the list.
 */
class ImageSliderFragment(val images: ArrayList<Image>, var position: Int) : Fragment() {

    // The system recreates the fragment through this constructor: the images are the home tab's
    // list, as ImagePagerAdapter passes them, and onCreate takes the position back from the
    // saved state.
    constructor() : this(WallpaperStore.INSTANCE.getWallpapers(-2), START_INDEX)

    companion object {
        const val START_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value read here overwrites the constructor's position whenever there is saved state.
        savedInstanceState?.let { position = it.getInt("position") }
        // Keeps this instance across configuration changes, so the images list given to the
        // constructor survives.
        retainInstance = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("position", position)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val linearLayout: RelativeLayout = view.findViewById(R.id.image_slider) as RelativeLayout

        val imageView: ImageView = view.findViewById(R.id.image)

        val currentImage = images[position]

        val tvName: TextView = view.findViewById(R.id.image_name)
        tvName.text = currentImage.category.name

        // The image is loaded only while an activity is attached.
        activity?.let { AdManager.loadImage(currentImage.imageName, imageView, it) }


        val mImageLike: LikeButton = view.findViewById(R.id.like_button)


        // The like state is read from the preference named by the image name plus "_boolean".
        mImageLike.isLiked = PreferenceHelper.getBoolean(currentImage.imageName + "_boolean")


        mImageLike.setOnLikeListener(LikeListener(currentImage))


        // A click anywhere on the slider layout goes to ImageClickListener, which receives this
        // fragment.
        linearLayout.setOnClickListener(ImageClickListener(this))

    }


}
