/*
 * Fills PrinterApplication's workerFactory field from a provider when the component injects the
 * application in onCreate; the field must be set before WorkManager asks for its configuration,
 * which reads it.
 */
package com.galvedex.printer;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterApplication_MembersInjector implements MembersInjector<PrinterApplication> {
  private final Provider<WorkerFactory> workerFactoryProvider;

  public PrinterApplication_MembersInjector(Provider<WorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<PrinterApplication> create(Provider<WorkerFactory> workerFactoryProvider) {
    return new PrinterApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(PrinterApplication instance) {
    // The provider is asked on each injection, so what it returns decides whether instances are
    // shared.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(PrinterApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
