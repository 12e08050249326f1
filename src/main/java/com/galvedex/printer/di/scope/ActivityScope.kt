/*
 * Declares a javax.inject scope annotation whose retention keeps it in source only.
 */
package com.galvedex.printer.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityScope
