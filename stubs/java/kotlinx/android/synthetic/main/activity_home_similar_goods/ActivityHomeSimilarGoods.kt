// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated from layout activity_home_similar_goods.xml: each view by its id, looked up in the activity.
package kotlinx.android.synthetic.main.activity_home_similar_goods

import android.app.Activity
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.widget.GlobalEmptyView

val Activity.srl_home_similar_topics: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srl_home_similar_topics)!!
val Activity.rv_home_similar_topics: RecyclerViewLoadMore get() = findViewById<RecyclerViewLoadMore>(R.id.rv_home_similar_topics)!!
val Activity.ev_home_similar_topics: GlobalEmptyView get() = findViewById<GlobalEmptyView>(R.id.ev_home_similar_topics)!!
