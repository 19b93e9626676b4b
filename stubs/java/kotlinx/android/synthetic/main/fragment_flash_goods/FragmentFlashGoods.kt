// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_flash_goods.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_flash_goods

import androidx.fragment.app.Fragment
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.flash.FlashCategoryBottomView

val Fragment.fv_flash: FlashCategoryBottomView get() = requireView().findViewById<FlashCategoryBottomView>(R.id.fv_flash)!!
