/*
 * Model paired with ReadingsHistoryViewModel through AppBaseModel, adding no members.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class ReadingsHistoryModel : AppBaseModel<ReadingsHistoryViewModel>()
