// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout layout_goods_detail_festival.xml: each view by its id, looked up in the holder's item view.
package kotlinx.android.synthetic.main.layout_goods_detail_festival

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selritix.jollychic.R

val ViewHolder.iv_festival_tag: ImageView get() = itemView.findViewById<ImageView>(R.id.iv_festival_tag)!!
val ViewHolder.v_goods_detail_info_line: View get() = itemView.findViewById<View>(R.id.v_goods_detail_info_line)!!
