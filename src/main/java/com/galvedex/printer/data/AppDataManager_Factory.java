/*
 * Builds AppDataManager instances for Dagger from three providers: a Context, a DbHelper and a
 * PreferencesHelper. The component keeps one factory made by create, and get asks each provider
 * for a value and passes all three to newInstance. Each get call constructs a new manager.
 */
package com.galvedex.printer.data;

import android.content.Context;
import com.galvedex.printer.data.local.db.DbHelper;
import com.galvedex.printer.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<DbHelper> mDbHelperProvider;

  private final Provider<PreferencesHelper> mPrefsProvider;

  public AppDataManager_Factory(Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider, Provider<PreferencesHelper> mPrefsProvider) {
    this.mContextProvider = mContextProvider;
    this.mDbHelperProvider = mDbHelperProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public AppDataManager get() {
    // The providers are read in constructor order (context, database helper, preferences), and the
    // values are passed straight to the constructor.
    return newInstance(mContextProvider.get(), mDbHelperProvider.get(), mPrefsProvider.get());
  }

  public static AppDataManager_Factory create(Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider, Provider<PreferencesHelper> mPrefsProvider) {
    return new AppDataManager_Factory(mContextProvider, mDbHelperProvider, mPrefsProvider);
  }

  public static AppDataManager newInstance(Context mContext, DbHelper mDbHelper, PreferencesHelper mPrefs) {
    return new AppDataManager(mContext, mDbHelper, mPrefs);
  }
}
