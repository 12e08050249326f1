// Stand-in for the SDK of the built-in printer of the POS devices (DevicePrinter.PosPrinter and
// PosTable; a vendor jar that no registry serves). The printer takes jobs once initPrinter has
// connected it (USB or SPI) and until resetDevice; what it prints is kept by standin.PrinterOut
// (device name "pos"). The typeface cannot show in a text file and is not kept.
package com.galvedex.printerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import standin.PrinterOut;

public class IminPrintUtils {
    public enum PrintConnectType { USB, SPI }

    private static IminPrintUtils instance;
    private PrintConnectType connectType;
    private int alignment;

    public static synchronized IminPrintUtils getInstance(Context context) {
        if (instance == null) instance = new IminPrintUtils();
        return instance;
    }

    public synchronized void resetDevice() {
        connectType = null;
        alignment = 0;
    }

    public synchronized void initPrinter(PrintConnectType type) {
        connectType = type;
    }

    public synchronized void printSingleBitmap(Bitmap bitmap) {
        if (connectType != null) PrinterOut.bitmap("pos", bitmap);
    }

    public synchronized void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTextTypeface(Typeface typeface) {
    }

    public synchronized void printText(String text) {
        if (connectType != null) PrinterOut.text("pos", PrinterOut.align(text.endsWith("\n") ? text : text + "\n", alignment));
    }

    public synchronized void printAndFeedPaper(int dots) {
        if (connectType != null) PrinterOut.text("pos", "\n");
    }

    public synchronized void partialCut() {
        if (connectType != null) PrinterOut.text("pos", "[cut]\n");
    }
}
