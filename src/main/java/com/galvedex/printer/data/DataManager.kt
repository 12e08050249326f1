/*
 * Joins DbHelper and PreferencesHelper into one injectable data-access interface.
 */
package com.galvedex.printer.data

import com.galvedex.printer.data.local.db.DbHelper
import com.galvedex.printer.data.local.prefs.PreferencesHelper

interface DataManager : DbHelper, PreferencesHelper
