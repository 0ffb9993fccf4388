/*
 * Base ViewModel that, while being constructed, reflectively creates its model from the subclass's
 * first generic argument and tells the model about its view model. When cleared, it notifies the
 * model of destruction and drops the reference.
 */
package com.milatec.newApp.architecture.mvvm.view_model

import androidx.lifecycle.ViewModel
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import java.lang.reflect.ParameterizedType

abstract class AppBaseViewModel<M : AppBaseModel<*>?> : ViewModel() {
    @get:JvmName("model")
    var model: M? = null
        private set

    fun getModel(): M? = model

    init {
        try {
            // newInstance needs an accessible no-arg constructor. Both failures in getModelClass
            // are ClassCastException subclasses, so they are caught here and leave model null.
            model = getModelClass().newInstance() as? M
            model?.onViewModelCreated(this)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    override fun onCleared() {
        model?.onViewModelDestroy()
        model = null
        super.onCleared()
    }

    fun onViewResumed(newViewCreated: Boolean) {}

    fun onViewPaused() {

    }

    fun onViewBind() {

    }

    // The model class is the first generic type argument of the subclass.
    private fun getModelClass(): Class<*> {
        val mapType = (this.javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.first()
                ?: throw TypeCastException("null cannot be cast to non-null type java.lang.Class<*>")
        return mapType as Class<*>
    }

}
