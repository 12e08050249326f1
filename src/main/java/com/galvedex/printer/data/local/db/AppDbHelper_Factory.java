/*
 * Dagger factory for AppDbHelper. Each get call asks the stored provider for an AppDatabase and
 * passes it to newInstance, which builds a new AppDbHelper around it. The static create and
 * newInstance methods let callers skip holding a provider.
 */
package com.galvedex.printer.data.local.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  /**
   * Read on every get call, not once at construction, so the provider decides whether the database
   * instance is shared.
   */
  private final Provider<AppDatabase> mAppDatabaseProvider;

  public AppDbHelper_Factory(Provider<AppDatabase> mAppDatabaseProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  @Override
  public AppDbHelper get() {
    return newInstance(mAppDatabaseProvider.get());
  }

  public static AppDbHelper_Factory create(Provider<AppDatabase> mAppDatabaseProvider) {
    return new AppDbHelper_Factory(mAppDatabaseProvider);
  }

  public static AppDbHelper newInstance(AppDatabase mAppDatabase) {
    return new AppDbHelper(mAppDatabase);
  }
}
