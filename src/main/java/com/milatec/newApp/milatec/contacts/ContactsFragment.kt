/*
 * Lets the user pick one phone number from the device contacts and hands it to the consumer given
 * at construction. When the view is created, it starts a cursor loader over phone rows sorted by
 * name. When rows arrive, onLoadFinished turns them into ContactData, fills the adapter and wires
 * two subscriptions. One filters the full list again after each pause in typing in the search
 * field. The other, on a row tap, parses the number for its country code, passes the contact on
 * and closes the dialog.
 */
package com.milatec.newApp.milatec.contacts

import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.milatec.newApp.R
import com.milatec.newApp.milatec.MilatecFragment
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.DividerItemDecoration
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class ContactsFragment(private val consumer: Consumer<ContactData>? = null) : MilatecFragment(),
        LoaderManager.LoaderCallbacks<Cursor> {

    private val CONTACTS_LOADER_ID: Int = 1
    /**
     * Full list from the last load. Each search filters this list, never the adapter's current
     * rows, so clearing the text brings every contact back.
     */
    private lateinit var contacts: List<ContactData>
    private lateinit var contactsAdapter: ContactsAdapter
    private val compositeDisposableOnDestroyed = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system rebuilt (after a rotation, say) has no one to hand a contact to, so
        // it closes and the user opens the list again.
        if (consumer == null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TEST_GAME", "ContactsFragment onViewCreated")

        // initLoader reuses an existing loader with this id, so a view rebuilt while the fragment
        // lives gets the cached cursor instead of a new query.
        loaderManager.initLoader(CONTACTS_LOADER_ID, null, this)
        view.findViewById<RazTextView>(R.id.header_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        initViews()

    }

    private fun initViews() {
        requireView().findViewById<RazTextView>(R.id.header_title).text =
                StringProvider.getInstance()?.getString("CONTACT_LIST_TITLE")
        requireView().findViewById<RazTextView>(R.id.header_done).text =
                StringProvider.getInstance()?.getString("DONE_BUTTON")
        requireView().findViewById<RazTextView>(R.id.header_cancel).text =
                StringProvider.getInstance()?.getString("CANCEL_BUTTON")
        requireView().findViewById<RazEditTextView>(R.id.header_search).hint =
                StringProvider.getInstance()?.getString("SEARCH_BAR_BUTTON")
    }

    /**
     * Any id other than CONTACTS_LOADER_ID gets a bare Loader that never delivers rows.
     */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
        return when (loaderId) {
            CONTACTS_LOADER_ID -> contactsLoader()
            else -> Loader(requireContext())
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        contacts = contactsFromCursor(cursor!!)

        val recyclerView = view?.findViewById<MilatecRecyclerView>(R.id.recycler_view_contacts)
        contactsAdapter = ContactsAdapter(ArrayList(contacts)).also { adapter ->
            recyclerView?.adapter = adapter
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        // onLoadFinished runs again when the contacts change, so the divider is added only once
        // instead of stacking.
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    false,
                    true,
                    resources.getDrawable(R.drawable.line_divider_gray_light)
                )
            )
        }

        val searchView = view?.findViewById<RazEditTextView>(R.id.header_search)

        val phoneUtil = PhoneNumberUtil.createInstance(context)

        // Drops the previous load's subscriptions before adding new ones, so a reload leaves
        // exactly one search handler and one click handler.
        compositeDisposableOnDestroyed.clear()
        // skipInitialValue ignores the field's text at subscribe time, and startWith("") then
        // shows the full list at once. After that, a phrase is used only after 100 ms without
        // typing, so typing "ann" quickly filters once, by name only and ignoring case.
        compositeDisposableOnDestroyed.addAll(
            RxTextView.textChanges(searchView!!)
                .skipInitialValue()
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .startWith("")
                .flatMapSingle { searchPhrase ->
                    Observable.fromIterable(contacts)
                        .filter { contact -> "${contact.name}".contains(searchPhrase, ignoreCase = true) }
                        .toList()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactsAdapter::updateList),
            contactsAdapter.getOnClickItem().subscribe { data ->
                try {
                    // With an empty region the number must start with + and a country code. "+44
                    // 20 7946 0000" gives 44, while "020 7946 0000" throws and countryCode stays
                    // 0.
                    val phoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse("${data.phoneNumber}", "")
                    data.countryCode = phoneNumber.countryCode
                } catch (e: NumberParseException) {
                    Log.e("TEST_GAME", "NumberParseException was thrown: $e")
                }
                // Runs even when parsing failed, so the consumer may receive a country code of 0.
                consumer?.accept(data)
                dismissAllowingStateLoss()
            })


    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}

    override fun onDestroyView() {
        compositeDisposableOnDestroyed.dispose()
        super.onDestroyView()
    }

    private fun contactsLoader(): Loader<Cursor> {
        val contactsUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL
        )

        // No filter, so every phone row from every contact is returned.
        val selection = ""
        val selectionArgs = arrayOf<String>()
        // Sorting by display name here keeps the list alphabetical, and filtering preserves this
        // order.
        val sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"

        return CursorLoader(requireContext(), contactsUri, projection, selection, selectionArgs, sortOrder)
    }

    /**
     * Builds one entry per phone row, so a contact with two numbers shows twice under the same id.
     * Rows with an empty number are skipped, and a cursor with no rows gives an empty list. The
     * loader owns the cursor, so it is only read here.
     */
    private fun contactsFromCursor(cursor: Cursor): List<ContactData> {
        val contacts = ArrayList<ContactData>()

        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val name =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phone =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val id =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                        .toInt()

                if (!phone.isNullOrEmpty()) {
                    contacts.add(ContactData(phone, name, id))
                }

            } while (cursor.moveToNext())
            return contacts
        } else {
            return emptyList()
        }
    }

    override fun getFactorHeight() = 0.9f
    override fun getLayoutResId() = R.layout.fragment_contacts
}
