// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_sku.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_sku

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R

/**
 * Gives the SKU dialog's views by id, looked up through requireView() on every read with no cache.
 * Where the plugin's accessors gave null, these throw: IllegalStateException before onCreateView
 * or after the view is destroyed, and NullPointerException for an id the layout lacks.
 */
val Fragment.cb_sku_local_house: CheckBox get() = requireView().findViewById<CheckBox>(R.id.cb_sku_local_house)!!
val Fragment.et_sku_num: EditText get() = requireView().findViewById<EditText>(R.id.et_sku_num)!!
val Fragment.fl_sku_num_decrease: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_sku_num_decrease)!!
val Fragment.fl_sku_num_increase: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_sku_num_increase)!!
val Fragment.iv_sku_close: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_sku_close)!!
val Fragment.iv_sku_goods_img: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_sku_goods_img)!!
val Fragment.iv_sku_local_house: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_sku_local_house)!!
val Fragment.iv_sku_num_decrease: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_sku_num_decrease)!!
val Fragment.iv_sku_num_increase: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_sku_num_increase)!!
val Fragment.ll_sku: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_sku)!!
val Fragment.ll_sku_prop_content: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_sku_prop_content)!!
val Fragment.pb_msg_box_loading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pb_msg_box_loading)!!
val Fragment.pb_sku_img_loading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pb_sku_img_loading)!!
val Fragment.tv_sku_add_to_bag: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_add_to_bag)!!
val Fragment.tv_sku_goods_prices: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_goods_prices)!!
val Fragment.tv_sku_goods_prices_off: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_goods_prices_off)!!
val Fragment.tv_sku_goods_shop_prices: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_goods_shop_prices)!!
val Fragment.tv_sku_max_count_tip: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_max_count_tip)!!
val Fragment.tv_sku_select_tip: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_select_tip)!!
val Fragment.tv_sku_stock_tip: TextView get() = requireView().findViewById<TextView>(R.id.tv_sku_stock_tip)!!
val Fragment.v_sku_local_house_line: View get() = requireView().findViewById<View>(R.id.v_sku_local_house_line)!!
