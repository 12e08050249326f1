package com.galvedex.printer.ui.home.setup.setupview

import android.content.Intent
import java.util.Locale
import kotlin.collections.listOf
import kotlin.text.substringAfterLast

// Returns the logo as base64, "-1" for an unsupported file type, or "" when no image was picked
suspend fun SetupViewFragment.processLogoInBackground(data: Intent):String{
    var logo = ""
    // With no uri the result stays empty.
    data.data?.let {uri->
        imageNameLogo = getImageName(uri)
        // Text after the last dot; with no dot the whole name is compared.
        val type = imageNameLogo.substringAfterLast(".")
        if (type.lowercase(Locale.getDefault()) in listOf("jpg","jpeg","png","bmp")) logo = convertImageToBase64BlackAndWhite(uri)
        else logo = "-1"
    }
    return logo
}
