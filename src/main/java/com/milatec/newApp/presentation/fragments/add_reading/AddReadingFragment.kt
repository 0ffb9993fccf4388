/*
 * Runs the screen for adding a new reading or editing an existing one, with a view model that
 * holds the form state as LiveData. On creation it registers itself as the view model's callback,
 * attaches the units adapter and asks for an initial units list. If an ArgAddReading argument is
 * present, it fixes the reading type shown and either loads the edited reading's values or sets
 * the assign time. Picker results come back through one consumer and are written into view model
 * fields. The adapter's validity stream enables the add button, and the view model's nextPage
 * value drives navigation.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.databinding.FragmentAddReadingBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.utils.StringProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat

/**
 * The fragment is both action callback and server callback for its view model; both are registered
 * in onCreateView.
 */
class AddReadingFragment : AppBaseFragment<AddReadingViewModel, FragmentAddReadingBinding>(), AddReadingViewModel.AddReadingActionBtns, AddReadingViewModel.OnServerCallSucceeded {

    /**
     * Set from bundle.isEdit in onCreateView, which runs before onViewCreated and
     * onClickedSelectReadingType read it.
     */
    private var isEditMode = false
    private var recyclerViewUnits: RecyclerView? = null
    /**
     * Measurement values of the reading being edited; stays empty when adding, and is passed to
     * initMeasuresData each time a units list arrives.
     */
    private var measurments = ArrayList<Double>()
    private var addReadingUnitsAdapter = AddReadingUnitsTypeAdapter()
    /**
     * Holds the add-button subscription made in onViewCreated.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Both callbacks are set before initReadingTypePicker and setTakeNowState run below.
        viewModel?.setCallback(this)
        viewModel?.setOnServerCallSucceededCallback(this)
        initViews()
        initReadingTypePicker()
        // A null or empty arguments bundle skips this block; a non-empty one must hold a
        // Serializable ArgAddReading under this key, or the non-null cast throws.
        if (arguments?.isEmpty == false) {
            val bundle = requireArguments().getSerializable("ArgAddReading") as ArgAddReading
            // Clears all four compound drawables of the hint text, then shows the title looked up
            // for the argument's reading type.
            viewDataBinding?.readingTypeHintTv?.setCompoundDrawables(null, null, null, null)
            val type = bundle.typeReading
            val readingTitle = ReadingTypesFactory.Factory.create().getTitleByType(type)
            viewDataBinding?.readingTypeHintTv?.text = readingTitle
            viewModel?.setTakeNowState(readingTitle, bundle)
            if (bundle.isEdit) {
                // Falls back to an empty list when the measurement or its list is null.
                measurments = bundle.measurement?.measurments ?: ArrayList()
                isEditMode = true
                viewModel?.isEditMode = true
                // The assign time, which the history hands on in local time, is shown in the same dd/MM/yy form the date picker fills in.
                viewModel?.readingDate?.value = getDate(bundle.dateTime)
                viewModel?.timeOfReading?.value = bundle.measurement?.takenTime
            } else {
                // For a new reading the raw dateTime goes to the view model unconverted.
                viewModel?.setAssignTime(bundle.dateTime)
            }
        }

    }

    private fun setTimeText(time: String?) {
        // Written even when null, unlike setDateText, which ignores null.
        viewModel?.timeOfReading?.value = time
    }

    // Converts a "yyyy-MM-dd'T'HH:mm:ss" timestamp to "dd/MM/yy".
    @SuppressLint("SimpleDateFormat")
    private fun getDate(finalDate: String?): String? {
        val inpDf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Throws ParseException when the text doesn't match the input pattern, and fails on a null
        // argument.
        val date = inpDf.parse(finalDate)
        val sdf = SimpleDateFormat("dd/MM/yy")
        return sdf.format(date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be MainActivity; any other activity makes this cast throw.
        val mainActivity = (activity as MainActivity)
        mainActivity.setTabPosition(MainActivity.READINGS_FRAGMENT)
        setupUI(view)
        val addReadingBtn = viewDataBinding?.addReadingBtn
        addReadingBtn?.setOnClickListener { viewModel?.onClickAddReadingBtn(requireActivity()) }
        // startWith(false) keeps the button disabled and drawn as disabled until the adapter first
        // reports valid readings.
        compositeDisposable.add(addReadingUnitsAdapter.isReadingsValid().startWith(false).subscribe { t ->
            Log.d("TEST_GAME", "VALID READINGS: $t")
            addReadingBtn?.isEnabled = t
            addReadingBtn?.setBackgroundDrawable(
                if (t)
                    resources.getDrawable(R.drawable.save_appointment_btn_shape)
                else
                    resources.getDrawable(R.drawable.disable_save_appointment_btn_shape)
            )
            addReadingBtn?.setTextColor(
                if (t)
                    ContextCompat.getColor(requireContext(), R.color.white)
                else
                    ContextCompat.getColor(requireContext(), R.color.disable_btn_text_color)
            )
        })
        // A value of 0 means no destination; any other value is passed to navigate as an action or
        // destination id.
        viewModel?.nextPage?.observe(viewLifecycleOwner, Observer { nextPage ->
            if (nextPage != 0) {
                val navController = findNavController()
                navController.navigate(nextPage)
            } else
                Log.d("TEST_GAME", "sourcePage cant to be zero")
        })
        // Runs after onCreateView, so isEditMode already reflects the argument bundle; button text
        // and screen title both get the same edit string.
        if (isEditMode) {
            viewModel?.addReadingBtnText?.value = StringProvider.getInstance()?.getString("EDIT_READING_TITLE").toString()
            viewModel?.layoutTitle?.value = StringProvider.getInstance()?.getString("EDIT_READING_TITLE").toString()
        }
    }

    override fun bindViewModel(fragmentBinding: FragmentAddReadingBinding?, viewModelInstance: AddReadingViewModel?) {
        fragmentBinding?.addReadingFragmentViewModel = viewModelInstance
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_add_reading
    }

    private fun initViews() {
        recyclerViewUnits = viewDataBinding?.recyclerViewUnits
        recyclerViewUnits?.layoutManager = LinearLayoutManager(context)
        recyclerViewUnits?.adapter = addReadingUnitsAdapter
    }

    private fun initReadingTypePicker() {
        // The second entry of typesListName seeds the first units list, independent of any type
        // from the arguments.
        val readingTypeInitial = ReadingTypesFactory().typesListName[1]
        viewModel?.createUnitsList(readingTypeInitial)
    }

    override fun onFailure() {}

    override fun onSuccess() {}

    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("READINGS_NAVIGATION_TITLE").toString()
    }

    override fun getBackButtonText(): String {
        // Falls back to "Cancel" when StringProvider has no instance or string.
        return StringProvider.getInstance()?.getString("FORM_NAVIGATION_TITLE") ?: "Cancel"
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_addReadingFragment_to_settingsFragment
    }

    override fun isNeedShowBackIcon(): Boolean {
        return false
    }

    /**
     * Built with the fragment; each picker result is routed by its picker kind, and any other kind
     * is ignored.
     */
    private val milatecFragmentPickerFactory = MilatecFragmentPickerFactory(Consumer { data ->
        when (data.pickerStateBase) {
            MilatecFragmentPickerFactory.Companion.Picker.TIME ->
                this.setTimeText(data.data)
            MilatecFragmentPickerFactory.Companion.Picker.TYPES -> {
                this.setTypeText(data.data)
            }
            MilatecFragmentPickerFactory.Companion.Picker.DATE -> {
                this.setDateText(data.data)
            }
            else -> {}
        }
    })

    override fun openPicker(picker: MilatecFragmentPickerFactory.Companion.Picker, tag: String, isUnlimitedCalendar: Boolean) {
        // The picker is shown in the child fragment manager, and its result returns through the
        // consumer above.
        milatecFragmentPickerFactory.createPicker(
            picker,
            this.childFragmentManager,
            StringProvider.getInstance()?.getString("CHOOSE_BUTTON") ?: "Choose",
            isUnlimitedCalendar
        )
    }

    override fun onClickedSelectReadingType(unitsList: ArrayList<Unit>?) {
        // Measures are initialised before the adapter gets the list, with the stored values only
        // used in edit mode.
        viewModel?.initMeasuresData(isEditMode, measurments)
        addReadingUnitsAdapter.updateList(unitsList)
    }

    override fun onResume() {
        // Refreshes the units list each time the screen returns to the foreground.
        viewModel?.refreshUnitsList()
        super.onResume()
    }

    private fun setTypeText(type: String) {
        viewModel?.readingType?.value = type
        // A new type both updates the shown type and requests a fresh units list.
        viewModel?.createUnitsList(type)
    }

    private fun setDateText(date: String?) {
        if (date != null) {
            viewModel?.readingDate?.value = date
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container reusable, since the fragment can outlive
        // its view and subscribe again in a later onViewCreated.
        compositeDisposable.clear()
        addReadingUnitsAdapter.dispose()
        super.onDestroyView()
    }

    private fun hideSoftKeyboard(activity: Activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; with no focused view the
        // window token is null.
        val inputMethodManager: InputMethodManager = activity.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    // Hides the keyboard when any view other than an EditText is touched.
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(requireActivity())
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                false
            }
        }

        // Walks the view tree recursively as it exists when onViewCreated calls this once.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }
}
