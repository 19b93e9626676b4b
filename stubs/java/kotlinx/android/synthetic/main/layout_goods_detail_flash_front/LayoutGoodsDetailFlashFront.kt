// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout layout_goods_detail_flash_front.xml: each view by its id, looked up in the holder's item view.
package kotlinx.android.synthetic.main.layout_goods_detail_flash_front

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.TextViewTime

val ViewHolder.cl_flash_front: ConstraintLayout get() = itemView.findViewById<ConstraintLayout>(R.id.cl_flash_front)!!
val ViewHolder.iv_mark: ImageView get() = itemView.findViewById<ImageView>(R.id.iv_mark)!!
val ViewHolder.ll_remind: LinearLayout get() = itemView.findViewById<LinearLayout>(R.id.ll_remind)!!
val ViewHolder.tv_theme_front_des: TextView get() = itemView.findViewById<TextView>(R.id.tv_theme_front_des)!!
val ViewHolder.tv_theme_front_time_day_string: TextView get() = itemView.findViewById<TextView>(R.id.tv_theme_front_time_day_string)!!
val ViewHolder.tv_theme_front_time_day_value: TextView get() = itemView.findViewById<TextView>(R.id.tv_theme_front_time_day_value)!!
val ViewHolder.tvt_theme_front_time: TextViewTime get() = itemView.findViewById<TextViewTime>(R.id.tvt_theme_front_time)!!
val ViewHolder.v_goods_detail_info_line: View get() = itemView.findViewById<View>(R.id.v_goods_detail_info_line)!!
