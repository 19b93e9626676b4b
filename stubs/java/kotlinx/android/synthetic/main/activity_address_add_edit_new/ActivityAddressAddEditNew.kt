// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout activity_address_add_edit_new.xml: each view by its id, looked up in the activity's window.
package kotlinx.android.synthetic.main.activity_address_add_edit_new

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber
import com.selritix.jollychic.R

/**
 * Each accessor here calls findViewById on every read and throws NullPointerException through !!
 * when the id is not in the current layout. The plugin's generated accessors cached found views
 * per activity and gave null for a missing view instead of throwing.
 */
val Activity.cl_adr_add_edit_data_container: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.cl_adr_add_edit_data_container)!!
val Activity.rl_adr_add_edit_edit_tip: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_adr_add_edit_edit_tip)!!
val Activity.tv_adr_add_edit_edit_tip: TextView get() = findViewById<TextView>(R.id.tv_adr_add_edit_edit_tip)!!
val Activity.iv_adr_add_edit_edit_tip_clear: ImageView get() = findViewById<ImageView>(R.id.iv_adr_add_edit_edit_tip_clear)!!
val Activity.rl_default_delete: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_default_delete)!!
val Activity.cl_adr_add_edit_container: LinearLayout get() = findViewById<LinearLayout>(R.id.cl_adr_add_edit_container)!!
val Activity.sv_adr_add_edit: NestedScrollView get() = findViewById<NestedScrollView>(R.id.sv_adr_add_edit)!!
val Activity.fl_adr_add_edit_map_container: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_adr_add_edit_map_container)!!
val Activity.iv_map_marker: ImageView get() = findViewById<ImageView>(R.id.iv_map_marker)!!
val Activity.iv_adr_add_edit_map_marker: ImageView get() = findViewById<ImageView>(R.id.iv_adr_add_edit_map_marker)!!
val Activity.tv_location_search: TextView get() = findViewById<TextView>(R.id.tv_location_search)!!
val Activity.tv_adr_add_edit_recommend_tip: TextView get() = findViewById<TextView>(R.id.tv_adr_add_edit_recommend_tip)!!
val Activity.ll_adr_add_edit_country: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_country)!!
val Activity.ll_adr_add_edit_location: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_location)!!
val Activity.ll_adr_add_edit_select: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_select)!!
val Activity.ll_adr_add_edit_state: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_state)!!
val Activity.ll_adr_add_edit_city: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_city)!!
val Activity.ll_adr_add_edit_district: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_district)!!
val Activity.ll_adr_add_edit_line1: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_line1)!!
val Activity.ll_adr_add_edit_line2: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_line2)!!
val Activity.ll_adr_add_edit_nearest: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_nearest)!!
val Activity.ll_adr_add_edit_zip: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_zip)!!
val Activity.ll_adr_add_edit_first_name: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_first_name)!!
val Activity.ll_adr_add_edit_last_name: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_last_name)!!
val Activity.ll_adr_add_edit_parental_name: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_parental_name)!!
val Activity.ll_adr_add_edit_phone_area: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_phone_area)!!
val Activity.ll_adr_add_edit_phone: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_phone)!!
val Activity.ll_adr_add_edit_alternate_phone_area: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_alternate_phone_area)!!
val Activity.ll_adr_add_edit_alternate_phone: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_alternate_phone)!!
val Activity.ll_adr_add_edit_id_number: LinearLayoutAddressItemIdNumber get() = findViewById<LinearLayoutAddressItemIdNumber>(R.id.ll_adr_add_edit_id_number)!!
val Activity.ll_adr_add_edit_cpf_label: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_cpf_label)!!
val Activity.ll_adr_add_edit_cpf_value: LinearLayoutAddressItem get() = findViewById<LinearLayoutAddressItem>(R.id.ll_adr_add_edit_cpf_value)!!
val Activity.rl_default_address: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_default_address)!!
val Activity.tv_adr_add_edit_default_address: TextView get() = findViewById<TextView>(R.id.tv_adr_add_edit_default_address)!!
val Activity.sc_adr_add_edit_switch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.sc_adr_add_edit_switch)!!
val Activity.fl_adr_add_edit_loading: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_adr_add_edit_loading)!!
