// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout layout_goods_detail_flash_end.xml: each view by its id, looked up in the holder's item view.
package kotlinx.android.synthetic.main.layout_goods_detail_flash_end

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selritix.jollychic.R

val ViewHolder.rl_flash_end: RelativeLayout get() = itemView.findViewById<RelativeLayout>(R.id.rl_flash_end)!!
val ViewHolder.tv_flash_end: TextView get() = itemView.findViewById<TextView>(R.id.tv_flash_end)!!
