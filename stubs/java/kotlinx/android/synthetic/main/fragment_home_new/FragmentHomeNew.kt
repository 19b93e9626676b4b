// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_home_new.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_home_new

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.R

/**
 * Gives the home fragment's views by id. Each read repeats findViewById, with no per-fragment
 * cache as the plugin kept, and a missing view or id throws instead of giving null.
 */
val Fragment.rl_home_top_container: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_home_top_container)!!
val Fragment.v_home_status_bar: View get() = requireView().findViewById<View>(R.id.v_home_status_bar)!!
val Fragment.fl_home_title_search: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_home_title_search)!!
val Fragment.vf_home_search: ViewFlipper get() = requireView().findViewById<ViewFlipper>(R.id.vf_home_search)!!
val Fragment.iv_home_search: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_home_search)!!
val Fragment.iv_home_tab_bg: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_home_tab_bg)!!
val Fragment.tl_home_tab: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tl_home_tab)!!
val Fragment.rl_home_bottom_suspend: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_home_bottom_suspend)!!
val Fragment.tv_home_bottom_suspend_tip: TextView get() = requireView().findViewById<TextView>(R.id.tv_home_bottom_suspend_tip)!!
val Fragment.iv_home_bottom_suspend_goods: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_home_bottom_suspend_goods)!!
val Fragment.fl_home_bottom_suspend_close: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_home_bottom_suspend_close)!!
