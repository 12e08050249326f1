/*
 * Dagger component that injects fields into the listed activities using ActivityModule. It has no
 * scope of its own. Through AppComponent it can only reach bindings that AppComponent exposes as
 * provision methods, such as getDataManager.
 */
package com.galvedex.printer.di.component

import com.galvedex.printer.di.module.ActivityModule
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.bill_list.BillListActivity
import com.galvedex.printer.ui.home.preview.PreviewActivity
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.ui.login.LoginActivity
import com.galvedex.printer.ui.splash.SplashActivity

import dagger.Component

/**
 * Because of the component dependency, the generated builder needs an AppComponent instance before
 * build.
 */
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {
  fun inject(splashActivity: SplashActivity)
  fun inject(loginActivity: LoginActivity)
  fun inject(homeActivity: HomeActivity)
  fun inject(setupTicketActivity: SetupTicketActivity)
  fun inject(previewActivity: PreviewActivity)
  fun inject(billListActivity: BillListActivity)
}
