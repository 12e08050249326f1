/*
 * Declares another runtime-retained javax.inject qualifier that separates bindings of the same
 * type.
 */
package com.galvedex.printer.di.scope

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfor
