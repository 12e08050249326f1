/*
 * Supplies DeleteTicketPrintedWoker.Factory objects to Dagger. Each get call builds a new factory
 * and hands it the AppDataManager provider itself, not a resolved manager.
 */
package com.galvedex.printer.ui.work;

import com.galvedex.printer.data.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTicketPrintedWoker_Factory_Factory implements Factory<DeleteTicketPrintedWoker.Factory> {
  private final Provider<AppDataManager> dataManagerProvider;

  public DeleteTicketPrintedWoker_Factory_Factory(Provider<AppDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeleteTicketPrintedWoker.Factory get() {
    // The provider is passed instead of dataManagerProvider.get(), so no AppDataManager is
    // resolved during this call.
    return newInstance(dataManagerProvider);
  }

  public static DeleteTicketPrintedWoker_Factory_Factory create(Provider<AppDataManager> dataManagerProvider) {
    return new DeleteTicketPrintedWoker_Factory_Factory(dataManagerProvider);
  }

  public static DeleteTicketPrintedWoker.Factory newInstance(Provider<AppDataManager> dataManager) {
    return new DeleteTicketPrintedWoker.Factory(dataManager);
  }
}
