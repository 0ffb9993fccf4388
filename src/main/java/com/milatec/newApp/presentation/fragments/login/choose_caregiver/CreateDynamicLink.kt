/*
 * Builds a Branch short link that carries the logged-in user's id and name as patient metadata,
 * and returns it as an RxJava Single. The link request starts only when the Single is subscribed,
 * and each subscription starts a new one. It emits the URL, or an error when there is no context
 * or Branch fails.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import android.content.Context

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.utils.UUIDCreator

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Single

class CreateDynamicLink {

    fun create(context: Context?): Single<String> {
        val userProfile = UserDataManager.getInstance()?.userProfile
        val firstName = userProfile?.firstName
        val lastName = userProfile?.lastName
        val userId = userProfile?.userId
        // Last name comes first; if either part is null, the template writes "null".
        val userName = "$lastName $firstName"
        UUIDCreator.getUUID()

        val properties = LinkProperties().setChannel("facebook").setFeature("sharing")
            .setCampaign("content 123 launch")
            .setStage("new user")

        properties.addControlParameter("custom", "data")
        // Uses the current time in milliseconds, so this parameter differs from one call to the
        // next.
        properties.addControlParameter("custom_random", "" + System.currentTimeMillis())

        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("links.example")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata().addCustomMetadata("patient_id", userId).addCustomMetadata(
                    "patient_name", userName
                )
            )


        // An error is emitted without a context, or when Branch reports an error.
        val transportationSingle = Single.create<String> { emitter ->
            if (context != null) {
                // Branch answers through this callback, so the Single completes only once the
                // callback runs.
                buo.generateShortUrl(context, properties) { link, error ->

                    if (error == null) {
                        emitter.onSuccess(link)
                    } else {
                        // Only Branch's message is kept; callCaregiver turns any such error into
                        // "ERROR".
                        emitter.onError(Exception(error.message))
                    }
                }

            } else {
                emitter.onError(IllegalStateException("Context is null"))
            }
        }

        return transportationSingle
    }
}
