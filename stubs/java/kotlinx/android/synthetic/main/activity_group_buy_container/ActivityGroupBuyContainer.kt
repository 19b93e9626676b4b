// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout activity_group_buy_container.xml: each view by its id, looked up in the activity.
package kotlinx.android.synthetic.main.activity_group_buy_container

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.selritix.jollychic.R

val Activity.fl_group_buy_container_content: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_group_buy_container_content)!!
val Activity.tv_group_buy_container_list: TextView get() = findViewById<TextView>(R.id.tv_group_buy_container_list)!!
val Activity.tv_group_buy_container_mine: TextView get() = findViewById<TextView>(R.id.tv_group_buy_container_mine)!!
