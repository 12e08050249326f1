package com.galvedex.printer.utils

import android.content.Context
import android.graphics.Typeface
import android.util.Log

object Typefaces {
    private val cache = HashMap<String, Typeface>()

    /** Loads assets/fonts/[name] once and keeps it; null when the asset is missing or unreadable. */
    private fun get(context: Context, name: String): Typeface? = synchronized(cache) {
        cache[name] ?: try {
            Typeface.createFromAsset(context.assets, "fonts/$name").also { cache[name] = it }
        } catch (e: Exception) {
            Log.e("Typefaces", "Could not load fonts/$name", e)
            null
        }
    }

    fun getTypefaceRobotoBold(context: Context): Typeface? = get(context, "Roboto-Bold.ttf")
    fun getTypefaceRobotoItalic(context: Context): Typeface? = get(context, "Roboto-Italic.ttf")
    fun getTypefaceRobotoMedium(context: Context): Typeface? = get(context, "Roboto-Medium.ttf")
    fun getTypefaceRobotoNormal(context: Context): Typeface? = get(context, "Roboto-Regular.ttf")
    fun getTypefaceSFProTextBold(context: Context): Typeface? = get(context, "SFProText-Bold.ttf")
    fun getTypefaceSFProTextBoldItalic(context: Context): Typeface? = get(context, "SFProText-BoldItalic.ttf")
    fun getTypefaceSFProTextMedidum(context: Context): Typeface? = get(context, "SFProText-Medium.ttf")
    fun getTypefaceSFProTextMediumItalic(context: Context): Typeface? = get(context, "SFProText-MediumItalic.ttf")
    fun getTypefaceSFProTextRegular(context: Context): Typeface? = get(context, "SFProText-Regular.ttf")
    fun getTypefaceSFProTextRegularItalic(context: Context): Typeface? = get(context, "SFProText-RegularItalic.ttf")
    fun getTypefaceSFProTextSemibold(context: Context): Typeface? = get(context, "SFProText-Semibold.ttf")
    fun getTypefaceSFProTextSemiboldItalic(context: Context): Typeface? = get(context, "SFProText-SemiboldItalic.ttf")

    /** The ticket's print fonts by config name: SERIF, SERIF_BOLD, SERIF_ITALIC, SERIF_BOLD_ITALIC; anything else is SERIF. */
    fun getConfigTypeface(name: String?): Typeface = Typeface.create(
        Typeface.SERIF, when (name) {
            "SERIF_BOLD" -> Typeface.BOLD
            "SERIF_ITALIC" -> Typeface.ITALIC
            "SERIF_BOLD_ITALIC" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
    )
}
