// Stand-in for the kotlinx.android.synthetic properties of layout loader_view (the Kotlin
// Android Extensions plugin, which no current compiler has): the views used, by findViewById.
package kotlinx.android.synthetic.main.loader_view

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.milatec.newApp.R

val Dialog.text_view_title_dialog: TextView get() = findViewById(R.id.text_view_title_dialog)
val Dialog.progress_load_dialog: View get() = findViewById(R.id.progress_load_dialog)
