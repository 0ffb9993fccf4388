/*
 * Base dialog fragment that inflates a layout chosen by the subclass. Each time the fragment
 * starts, it reshapes its dialog window into a full-width bottom sheet whose height is a fraction
 * of the screen, with a transparent background and a show/hide animation. Subclasses register Rx
 * subscriptions in compositeDisposable, which is emptied when the view is destroyed.
 */
package com.milatec.newApp.milatec

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.milatec.newApp.R
import io.reactivex.disposables.CompositeDisposable

abstract class MilatecFragment : AppCompatDialogFragment() {

    protected val compositeDisposable = CompositeDisposable()


    interface FragmentLifecycle {
        fun onPauseFragment()
        fun onResumeFragment(newPosition: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * The fraction of screen height the dialog window takes, used by changeWindowSize.
     */
    abstract fun getFactorHeight(): Float

    override fun onStart() {
        super.onStart()
        // The window is resized on every start, so a returning fragment gets its size and position
        // applied again.
        changeWindowSize()
    }

    open fun hideActionBar(){
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.actionBar?.hide()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    protected open fun changeWindowSize() {
        dialog?.let {
            // Returns without changes when the fragment has no dialog or the dialog has no window
            // yet.
            val window = it.window ?: return
            val resources = it.context.resources
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    (resources.displayMetrics.heightPixels * getFactorHeight()).toInt()
            )
            window.setWindowAnimations(R.style.MilatecPickerFragmentShowHideStyle)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
