// Stand-in for the kotlinx.android.synthetic properties of layout holder_reading_history_main_item
// (the Kotlin Android Extensions plugin, which no current compiler has): the views used, by
// findViewById.
package kotlinx.android.synthetic.main.holder_reading_history_main_item.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R

val View.month: TextView get() = findViewById(R.id.month)
val View.day: TextView get() = findViewById(R.id.day)
val View.measurements_recycler: RecyclerView get() = findViewById(R.id.measurements_recycler)
