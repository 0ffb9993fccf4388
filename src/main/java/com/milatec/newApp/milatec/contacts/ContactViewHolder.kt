/*
 * Shows one contact's name and number in a list row and reports taps through a subject that the
 * adapter shares across all rows.
 */
package com.milatec.newApp.milatec.contacts

import android.view.ViewGroup
import com.milatec.newApp.R
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazTextView
import io.reactivex.subjects.PublishSubject

class ContactViewHolder(parent: ViewGroup, val onClick: PublishSubject<ContactData>, layoutId: Int = R
.layout.contact_item) : MilatecRecyclerView.ViewHolder<ContactData>(parent, layoutId) {

    override fun bindData(model: ContactData) {
        super.bindData(model)

        itemView.findViewById<RazTextView>(R.id.name).text = model.name
        itemView.findViewById<RazTextView>(R.id.phone_number).text = model.phoneNumber
        // Emits the model bound at this moment rather than a position, so the subscriber gets the
        // tapped contact even after the list has been filtered.
        itemView.setOnClickListener { onClick.onNext(model) }
    }
}
