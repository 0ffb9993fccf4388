// Stand-in for the kotlinx.android.synthetic properties of layout fragment_add_reading_plan (the
// Kotlin Android Extensions plugin, which no current compiler has): the views used, by
// findViewById.
package kotlinx.android.synthetic.main.fragment_add_reading_plan.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.milatec.newApp.R

val View.note_et_reading: EditText get() = findViewById(R.id.note_et_reading)
val View.note_header_reading: TextView get() = findViewById(R.id.note_header_reading)
val View.text_view_reminder_title: TextView get() = findViewById(R.id.text_view_reminder_title)
