// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout fragment_dialog_free_girft_coundown.xml: each view by its id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_dialog_free_girft_coundown

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.TextViewTime

val Fragment.ll_go_shopping: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_go_shopping)!!
val Fragment.tv_free_gift_close: TextView get() = requireView().findViewById<TextView>(R.id.tv_free_gift_close)!!
val Fragment.tvt_free_gift_counter: TextViewTime get() = requireView().findViewById<TextViewTime>(R.id.tvt_free_gift_counter)!!
