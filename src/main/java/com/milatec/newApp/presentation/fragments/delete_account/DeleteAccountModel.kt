/*
 * Model paired with DeleteAccountViewModel through AppBaseModel; it adds no members.
 */
package com.milatec.newApp.presentation.fragments.delete_account

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class DeleteAccountModel(): AppBaseModel<DeleteAccountViewModel>() {
}
