// Stand-in for the printer service helper of the DevicePrinter.IMinSwift2 handheld (a vendor jar
// that no registry serves). The built-in printer is always there; what it prints is kept by
// standin.PrinterOut (device name "printer2") and the optional callback hears whether it was kept.
package com.galvedex.printer2;

import android.graphics.Bitmap;
import standin.PrinterOut;

public class PrinterHelper {
    public interface Callback {
        void onResult(boolean success);
    }

    private static PrinterHelper instance;

    public static synchronized PrinterHelper getInstance() {
        if (instance == null) instance = new PrinterHelper();
        return instance;
    }

    public void printBitmap(Bitmap bitmap, Callback callback) {
        done(PrinterOut.bitmap("printer2", bitmap), callback);
    }

    public void printTextWithAli(String text, int alignment, Callback callback) {
        done(PrinterOut.text("printer2", PrinterOut.align(text, alignment)), callback);
    }

    private static void done(boolean success, Callback callback) {
        if (callback != null) callback.onResult(success);
    }
}
