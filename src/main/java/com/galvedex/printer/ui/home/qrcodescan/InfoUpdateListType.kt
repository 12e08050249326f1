/*
 * Captures the generic type ArrayList<InfoUpdate> so Gson can deserialize JSON arrays despite type
 * erasure.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.google.gson.reflect.TypeToken
import com.galvedex.printer.data.remote.model.InfoUpdate

import java.util.ArrayList

class InfoUpdateListType : TypeToken<ArrayList<InfoUpdate>>()
