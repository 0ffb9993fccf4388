package com.milatec.newApp.milatec

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.MainApplication
import io.reactivex.disposables.CompositeDisposable

/**
 * List with a fixed size, a large view cache and nested scrolling turned off. Its item views are
 * drawn on hardware layers.
 */
class MilatecRecyclerView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet) {

    companion object {

        fun getLayout(parent: ViewGroup, @LayoutRes layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }


        abstract class ViewHolder<Model> : RecyclerView.ViewHolder {

            private var currentModel: Model? = null

            protected val compositeDisposable: CompositeDisposable

            constructor(itemView: View) : super(itemView) {
                itemView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                compositeDisposable = CompositeDisposable()
            }

            constructor(parent: ViewGroup, layoutId: Int) : this(getLayout(parent, layoutId))

            protected val dataModel: Model?
                get() = currentModel

            open fun destroy() {

            }

            /**
             * The old model is always unbound before the new one is bound. unBindData and bindData
             * run on every call. The "Different" hooks run only when the models are not equal.
             * Passing null unbinds the old model and binds nothing.
             */
            fun setDataModel(model: Model?) {
                val isEqual = ObjectsCompat.equals(model, currentModel)
                val oldModel = currentModel
                if (oldModel != null) {
                    unBindData(oldModel)
                    if (!isEqual) {
                        unBindDifferentData(oldModel)
                    }
                }
                currentModel = model
                if (model != null) {
                    bindData(model)
                    if (!isEqual) {
                        bindDifferentData(model)
                    }
                }
            }

            open fun bindDifferentData(item: Model) {
            }

            open fun unBindDifferentData(item: Model) {
            }

            open fun bindData(item: Model) {
            }

            open fun unBindData(item: Model) {
            }
        }

        abstract class Adapter<Model> : RecyclerView.Adapter<ViewHolder<Model>> {

            private var linearLayoutManager: LinearLayoutManager? = null
            private lateinit var recyclerView: RecyclerView
            private val context: Context?
            private var screenWidth: Int?
            private var screenHeight: Int?
            abstract fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Model>
            /**
             * The list is only ever replaced as a whole, never changed in place.
             */
            private var items: List<Model>
            private val clickListeners: ArrayList<OnItemClickListener>
            private var onItemClickListener: OnItemClickListener? = null
            private var itemWidth = 0
            private var itemHeight = 0
            private var itemOffset = 0
            /**
             * Every holder this adapter creates is kept here, so dispose() reaches all of them.
             */
            private val setVH: HashSet<ViewHolder<Model>?>
            abstract fun getItem(position: Int): Model

            constructor() : this(emptyList())

            constructor(items: List<Model>) {
                this.items = items
                setVH = HashSet()
                context = MainApplication.getAppContext()
                // Screen size is read once, at construction. If the app context is null, both
                // values are null and item resizing is skipped.
                screenWidth = context?.resources?.displayMetrics?.widthPixels
                screenHeight = context?.resources?.displayMetrics?.heightPixels
                clickListeners = ArrayList()
            }

            fun getDataList(): List<Model> {
                return items
            }

            fun updateList(list: List<Model>?) {
                if (list != null) {
                    // A copy is stored, so later changes to the caller's list don't affect the
                    // adapter. A null list is ignored. Any new list triggers a full refresh.
                    items = ArrayList(list)
                    notifyDataSetChanged()
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Model> {
                return addViewHolder(getViewHolder(parent, viewType))
            }

            override fun onBindViewHolder(holder: ViewHolder<Model>, position: Int) {
                if(items.isEmpty()) {
                    Log.d("TEST_GAME", "ERROR EMPTY LIST")
                    return
                }
                // getItem is used only when the stored element itself is null. An index outside
                // the list throws before that point.
                holder.setDataModel(getItemByPos(position) ?: getItem(position))
                if(isNeedChangeItemSize()){
                    changeItemSize(holder)
                }
            }

            protected open fun getScreenWidth(): Int?{
                return screenWidth
            }

            protected open fun getScreenHeight(): Int?{
                return screenHeight
            }

            /**
             * Screen size is divided by the factor, so a larger factor gives a smaller item. For
             * example, 1920 / 1.8 gives a height of 1066 px, and 1080 / 2.5 gives a width of 432
             * px.
             */
            private fun changeItemSize(holder: ViewHolder<Model>) {

                val itemView = holder.itemView
                val params = itemView.layoutParams
                val itemHeight = getScreenHeight()
                val itemWidth = getScreenWidth()

                if(itemHeight!=null && isNeedChangeItemHeight()) {
                    params.height = (itemHeight/getFactorHeight()).toInt()
                }
                if(itemWidth!=null && isNeedChangeItemWidth()) {
                    params.width = (itemWidth/getFactorWidth()).toInt()
                }
                itemView.layoutParams = params
                itemView.requestLayout()
            }

            protected open fun getFactorWidth() : Float {
                return 2.5f
            }

            protected open fun getFactorHeight() : Float {
                return 1.8f
            }

            protected open fun isFirstItemNeedChangeItemSize() : Boolean {
                return false
            }

            protected open fun isNeedChangeItemSize() : Boolean {
                return false
            }

            protected open fun isNeedChangeItemWidth() : Boolean {
                return false
            }

            protected open fun isNeedChangeItemHeight() : Boolean {
                return true
            }

            private fun getItemByPos(position: Int): Model = items[position]

            /**
             * An override that skips super leaves its holders out of dispose().
             */
            protected open fun addViewHolder(viewHolder: ViewHolder<Model>): ViewHolder<Model> {
                setVH.add(viewHolder)
                return viewHolder
            }

            open fun dispose() {
                for (viewHolder in setVH) {
                    viewHolder?.destroy()
                }
            }

            override fun getItemCount(): Int {
                return items.size
            }

            override fun onViewDetachedFromWindow(holder: ViewHolder<Model>) {
                super.onViewDetachedFromWindow(holder)
            }

            override fun onViewAttachedToWindow(holder: ViewHolder<Model>) {
                super.onViewAttachedToWindow(holder)
            }

            /**
             * destroy() runs on recycle and again on dispose(), so it must tolerate being called
             * more than once.
             */
            override fun onViewRecycled(holder: ViewHolder<Model>) {
                super.onViewRecycled(holder)
                holder.destroy()
            }

            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                // recyclerView is set only here. scrollToPositionWithOffset() before attachment
                // throws. That method also needs a LinearLayoutManager, and it scrolls to the
                // second item.
                this.recyclerView = recyclerView
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            }

            open fun addOnItemClickListener(onItemClickListener: OnItemClickListener?) {
                clickListeners.add(onItemClickListener!!)
            }

            open fun removeOnItemClickListener(onItemClickListener: OnItemClickListener?) {
                clickListeners.remove(onItemClickListener)
            }

            open fun notifyClickEvent(v: View, itemPosition: Int) {
                // Dispatch goes over a copy, so listeners may add or remove themselves during the
                // loop. The set also drops duplicate registrations and does not keep order.
                val setListeners: Set<OnItemClickListener> = HashSet(clickListeners)
                for (listener in setListeners) {
                    listener.onItemClick(v, itemPosition)
                }
            }

            interface OnItemClickListener {
                fun onItemClick(v: View, itemPosition: Int)
            }

            fun scrollToPositionWithOffset() {
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, itemOffset)
            }

            fun clear() {
                items = ArrayList()
                notifyDataSetChanged()
            }
        }


    init {
        // Adapter changes do not resize the list itself. Up to 40 off-screen item views are kept
        // before they are recycled.
        setHasFixedSize(true)
        setItemViewCacheSize(40)
        isDrawingCacheEnabled = true
        drawingCacheQuality = DRAWING_CACHE_QUALITY_HIGH
        isNestedScrollingEnabled = false
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Call this only once. PagerSnapHelper throws if the list already has a fling listener.
     */
    public fun addPagerSnap(){
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
