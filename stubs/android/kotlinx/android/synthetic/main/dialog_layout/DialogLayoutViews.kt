// Stand-in for the kotlinx.android.synthetic properties of layout dialog_layout (the Kotlin
// Android Extensions plugin, which no current compiler has): the views used, by findViewById.
package kotlinx.android.synthetic.main.dialog_layout

import android.app.Dialog
import android.widget.TextView
import com.milatec.newApp.R

val Dialog.yesBtn: TextView get() = findViewById(R.id.yesBtn)
val Dialog.noBtn: TextView get() = findViewById(R.id.noBtn)
val Dialog.body: TextView get() = findViewById(R.id.body)
