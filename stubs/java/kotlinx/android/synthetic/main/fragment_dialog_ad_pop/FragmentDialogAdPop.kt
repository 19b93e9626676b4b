// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_ad_pop.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_ad_pop

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R

val Fragment.fl_dialog_ad_pop: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_dialog_ad_pop)!!
val Fragment.iv_dialog_ad_pop_close: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dialog_ad_pop_close)!!
