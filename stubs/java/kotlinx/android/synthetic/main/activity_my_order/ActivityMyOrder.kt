// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout activity_my_order.xml: each view by its id, looked up in the activity.
package kotlinx.android.synthetic.main.activity_my_order

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

val Activity.tl_my_order: TabLayout get() = findViewById<TabLayout>(R.id.tl_my_order)!!
val Activity.vp_my_order: RtlViewPager get() = findViewById<RtlViewPager>(R.id.vp_my_order)!!
