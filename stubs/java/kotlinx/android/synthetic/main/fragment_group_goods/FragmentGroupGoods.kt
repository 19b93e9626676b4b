// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_group_goods.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_group_goods

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

val Fragment.srl_group_list: SwipeRefreshLayoutForJollyChic get() = requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_group_list)!!
val Fragment.rv_goods: RecyclerViewLoadMore get() = requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_goods)!!
val Fragment.rl_empty_view: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_empty_view)!!
val Fragment.tv_group_goods_empty: TextView get() = requireView().findViewById<TextView>(R.id.tv_group_goods_empty)!!
