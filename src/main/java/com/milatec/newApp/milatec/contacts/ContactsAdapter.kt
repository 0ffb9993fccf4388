/*
 * Feeds a list of contacts to the custom recycler view and builds rows that all push taps into one
 * subject. That subject is exposed to the fragment only as a read-only stream.
 */
package com.milatec.newApp.milatec.contacts

import android.view.ViewGroup
import com.milatec.newApp.milatec.MilatecRecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ContactsAdapter(private val contactsDataList: ArrayList<ContactData>) : MilatecRecyclerView
    .Adapter<ContactData>(contactsDataList) {

    // Reads from the list given to the constructor.
    override fun getItem(position: Int): ContactData {
        return contactsDataList[position]
    }

    private val onClick = PublishSubject.create<ContactData>()
    // hide() stops subscribers from casting back to the subject and emitting clicks themselves.
    fun getOnClickItem(): Observable<ContactData> = onClick.hide()

    override fun getViewHolder(parent: ViewGroup, viewType: Int):
            MilatecRecyclerView.ViewHolder<ContactData> {
        return addViewHolder(ContactViewHolder(parent, onClick))
    }

    override fun isNeedChangeItemSize(): Boolean {
        return false
    }
}
