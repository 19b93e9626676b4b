// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_cart_discount.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_cart_discount

import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.R

val Fragment.tv_discount: TextView get() = requireView().findViewById<TextView>(R.id.tv_discount)!!
val Fragment.rv_coupons: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_coupons)!!
