// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_discount_detail.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_discount_detail

import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selritix.jollychic.R

val Fragment.iv_close: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_close)!!
val Fragment.tv_product_total: TextView get() = requireView().findViewById<TextView>(R.id.tv_product_total)!!
val Fragment.rl_sale_event: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_sale_event)!!
val Fragment.tv_sales_event: TextView get() = requireView().findViewById<TextView>(R.id.tv_sales_event)!!
val Fragment.rl_coupon: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rl_coupon)!!
val Fragment.tv_coupon: TextView get() = requireView().findViewById<TextView>(R.id.tv_coupon)!!
val Fragment.tv_deduction: TextView get() = requireView().findViewById<TextView>(R.id.tv_deduction)!!
val Fragment.tv_sub_total: TextView get() = requireView().findViewById<TextView>(R.id.tv_sub_total)!!
