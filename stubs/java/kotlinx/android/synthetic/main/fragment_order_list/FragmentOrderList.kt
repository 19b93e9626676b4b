// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_order_list.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_order_list

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

val Fragment.cv_my_order_notice: CardView get() = requireView().findViewById<CardView>(R.id.cv_my_order_notice)!!
val Fragment.tv_my_order_notice: TextView get() = requireView().findViewById<TextView>(R.id.tv_my_order_notice)!!
val Fragment.srl_my_order: SwipeRefreshLayoutForJollyChic get() = requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_order)!!
val Fragment.rv_my_order: RecyclerViewLoadMore get() = requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_my_order)!!
val Fragment.view_empty: GlobalEmptyView get() = requireView().findViewById<GlobalEmptyView>(R.id.view_empty)!!
