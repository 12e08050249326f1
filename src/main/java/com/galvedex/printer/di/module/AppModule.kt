/*
 * Dagger module for application-wide objects: it exposes the Application as Context, builds the
 * Room database from that context and a qualified name, and binds DbHelper, PreferencesHelper and
 * DataManager to their App implementations. The five @Singleton methods give one instance per
 * component; the two name providers return constants and are told apart from other String bindings
 * by their qualifiers.
 */
package com.galvedex.printer.di.module

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.galvedex.printer.data.AppDataManager
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.AppDatabase
import com.galvedex.printer.data.local.db.AppDbHelper
import com.galvedex.printer.data.local.db.DbHelper
import com.galvedex.printer.data.local.prefs.AppPreferencesHelper
import com.galvedex.printer.data.local.prefs.PreferencesHelper
import com.galvedex.printer.di.scope.DatabaseInfo
import com.galvedex.printer.di.scope.PreferenceInfor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @DatabaseInfo
    fun provideDatabaseName(): String = "printer.db"

    @Provides
    @Singleton
    fun provideAppDatabase(@DatabaseInfo dbName: String, context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, dbName).build()

    @Provides
    @Singleton
    fun provideDbHelper(appDbHelper: AppDbHelper): DbHelper = appDbHelper

    /**
     * BaseApiHelper reads the credentials from this file directly, so the name is fixed.
     */
    @Provides
    @PreferenceInfor
    fun providePreferenceName(): String = "hddt_pref"

    @Provides
    @Singleton
    fun providePreferencesHelper(appPreferencesHelper: AppPreferencesHelper): PreferencesHelper = appPreferencesHelper

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager
}
