// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_group_list_new.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_group_list_new

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.TableRecyclerView
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * Gives the group list fragment's views by id, with a fresh lookup on each read. Code that runs
 * after the view is destroyed throws here, where the plugin's accessors gave null.
 */
val Fragment.nsv_group_list: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.nsv_group_list)!!
val Fragment.iv_group_ad: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_group_ad)!!
val Fragment.rv_group_status_tab: TableRecyclerView get() = requireView().findViewById<TableRecyclerView>(R.id.rv_group_status_tab)!!
val Fragment.vp_group_list: RtlViewPager get() = requireView().findViewById<RtlViewPager>(R.id.vp_group_list)!!
val Fragment.tv_empty: TextView get() = requireView().findViewById<TextView>(R.id.tv_empty)!!
val Fragment.iv_group_back: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_group_back)!!
val Fragment.tv_group_buy_title: TextView get() = requireView().findViewById<TextView>(R.id.tv_group_buy_title)!!
val Fragment.tv_group_rule: TextView get() = requireView().findViewById<TextView>(R.id.tv_group_rule)!!
val Fragment.rl_cart: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_cart)!!
val Fragment.tv_bag_num: TextView get() = requireView().findViewById<TextView>(R.id.tv_bag_num)!!
val Fragment.pb_loading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pb_loading)!!
val Fragment.ll_group_status: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_group_status)!!
