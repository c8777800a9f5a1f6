/*
 * Supplies a grid's cells for one level. Each cell is an ImageView whose drawable is looked up by
 * name, showing the revealed image when that position is solved, and each tap is sent into a
 * shared flow that callers collect through clicks.
 */
package app.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import app.model.Level
import app.model.Picture
import com.oblerio.lqlib.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Grid cells for a level's pictures: a solved picture shows its revealed image ("<image>_ori"),
 * the others their hidden image ("<image>"). Taps are emitted on [clicks].
 */
class GalleryAdapter(private val context: Context, private val level: Level) : BaseAdapter() {

    data class ItemClick(val position: Int)

    /**
     * With no collector a click is dropped; one buffered slot holds a click for a busy collector,
     * and any tap beyond that is lost because tryEmit returns false.
     */
    private val clickFlow = MutableSharedFlow<ItemClick>(extraBufferCapacity = 1)

    val clicks: Flow<ItemClick> = clickFlow

    override fun getCount(): Int = level.pictures.size

    override fun getItem(position: Int): Picture = level.pictures[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val imageView = convertView as? ImageView ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.gallery_item_height)
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val picture = getItem(position)
        // getOrElse counts a position beyond unlockedList as unsolved, so a list shorter than
        // pictures shows the hidden image instead of throwing.
        val solved = level.unlockedList.getOrElse(position) { false }
        val imageName = if (solved) "${picture.image}_ori" else picture.image
        imageView.setImageResource(
            context.resources.getIdentifier(imageName, "drawable", context.packageName)
        )
        // The listener is set on every bind, so a recycled view reports its current position.
        imageView.setOnClickListener { clickFlow.tryEmit(ItemClick(position)) }
        return imageView
    }
}
