/*
 * Fills one onboarding page view from a PageModel and wires its two controls. Tapping the skip
 * text pushes true into the subject shared with the adapter. The start button is visible only on
 * the last page, and its click navigates from the onboarding screen to the login screen.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.pages

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation

import com.milatec.newApp.R
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TouchListener
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

class PageViewHolder (
    parent: ViewGroup,
    layoutId: Int = R.layout.welcome_page_item,
    private val onClickSkip: PublishSubject<Boolean>
) : MilatecRecyclerView.ViewHolder<PageModel>(parent, layoutId){

    override fun bindData(model: PageModel) {
        super.bindData(model)

        itemView.findViewById<RazTextView>(R.id.text_view_description_page).text = model.description
        // The icon fields are drawable resource ids used as backgrounds, and their default of 0
        // clears the background.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon).setBackgroundResource(model.icon)
        itemView.findViewById<AppCompatImageView>(R.id.image_view_mountain).setBackgroundResource(model.iconMountain)
        // Setting the listener replaces any earlier one, so a recycled holder still sends one
        // event per tap.
        itemView.findViewById<RazTextView>(R.id.text_view_skip_button).setOnClickListener{
            onClickSkip.onNext(true)
        }
        itemView.findViewById<RazTextView>(R.id.text_view_lets_start).also { button ->
            button.text = StringProvider.instance?.getString("LETS_START_BUTTON")
            button.visibility =
                if(model.isLastPage){
                    View.VISIBLE
                }else{
                    View.GONE
                }

            // TouchListener receives the click action along with a factor of 1.1f. The action
            // finds the nav controller from this item's view.
            button.setOnTouchListener(
                TouchListener(View.OnClickListener{
                    Navigation.findNavController(itemView).navigate(R.id.action_welcomeOnboardingFragment_to_mainLoginFragment)
                }, 1.1f)
            )
        }


    }
}
