package com.milatec.newApp.presentation.fragments.about_lorravo

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

/**
 * Holds no state; it fills the model type parameter of MainAboutLorravoViewModel.
 */
class MainAboutLorravoModel : AppBaseModel<MainAboutLorravoViewModel>() {
}
