/*
 * Builds the same square, non-cancelable loader_view dialog as LoaderView, but as a single shared
 * instance obtained through Factory.create. The first create call fixes the context the dialog
 * keeps. Later calls return that dialog and ignore their own context argument.
 */
package com.milatec.newApp.milatec.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.milatec.newApp.R
import io.reactivex.disposables.Disposable

class LoaderViewFactory(context_: Context) : Dialog(context_) {

    private var diposable: Disposable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(R.layout.loader_view)

        val width = (context.resources.displayMetrics.widthPixels * 0.50).toInt()

        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)

        params.width = width
        params.height = width

        window?.attributes = params
        window?.attributes?.windowAnimations = R.style.PauseDialog

    }

    fun dispose() {
        this.diposable?.dispose()
    }

    companion object Factory {
        private var loaderViewFactory: LoaderViewFactory? = null

        // Returns the single shared instance, creating it on first use.
        @Synchronized
        fun create(context: Context): LoaderViewFactory {
            // The instance is set only here and never cleared, so it lives as long as the class is
            // loaded.
            if (loaderViewFactory == null) {
                loaderViewFactory = LoaderViewFactory(context)
            }
            return loaderViewFactory as LoaderViewFactory
        }

    }
}
