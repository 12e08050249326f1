/*
 * Declares a Dagger map key for functions, so that each map entry is keyed by a ListenableWorker
 * subclass.
 */
package com.galvedex.printer.di.scope

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
