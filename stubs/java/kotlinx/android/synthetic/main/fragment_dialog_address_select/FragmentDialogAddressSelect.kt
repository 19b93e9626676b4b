// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_address_select.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_address_select

import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.RegionViewSideBar
import com.selritix.jollychic.R

/**
 * Gives the address dialog's views by id, found again on each read. The plugin's accessors cached
 * them and gave null, but these throw when the fragment has no view or the layout lacks the id.
 */
val Fragment.iv_close: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_close)!!
val Fragment.tab_address_select: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tab_address_select)!!
val Fragment.cv_region: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.cv_region)!!
val Fragment.tv_region_no_data: TextView get() = requireView().findViewById<TextView>(R.id.tv_region_no_data)!!
val Fragment.sb_region: RegionViewSideBar get() = requireView().findViewById<RegionViewSideBar>(R.id.sb_region)!!
val Fragment.pb_loading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pb_loading)!!
val Fragment.cv_address_region_bottom: CardView get() = requireView().findViewById<CardView>(R.id.cv_address_region_bottom)!!
val Fragment.eib_address_region_edit: CustomEditInputBox get() = requireView().findViewById<CustomEditInputBox>(R.id.eib_address_region_edit)!!
val Fragment.iv_address_region_edit_clear: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_address_region_edit_clear)!!
val Fragment.btn_address_region_edit_add: Button get() = requireView().findViewById<Button>(R.id.btn_address_region_edit_add)!!
