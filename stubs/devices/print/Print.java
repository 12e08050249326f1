// Stand-in for the SDK of the Bluetooth/USB receipt printers (DevicePrinter.HPRTPrinter, XPrinter,
// PT210_D754, BluetoothPrint(er)), which no registry serves. A port opens for a USB device or a
// "Bluetooth,<MAC>" setting; while it is open, what is printed is kept by standin.PrinterOut
// (device name "print").
package print;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import standin.PrinterOut;

public class Print {
    private static String port;

    public static synchronized int PortOpen(Context context, UsbDevice device) {
        if (device == null) return -1;
        port = "USB," + device.getDeviceName();
        return 0;
    }

    public static synchronized int PortOpen(Context context, String setting) {
        if (setting == null || !setting.startsWith("Bluetooth,")
                || !BluetoothAdapter.checkBluetoothAddress(setting.substring("Bluetooth,".length()))) return -1;
        port = setting;
        return 0;
    }

    public static synchronized void PortClose() {
        port = null;
    }

    public static synchronized boolean IsOpened() {
        return port != null;
    }

    public static synchronized int PrintBitmap(Bitmap bitmap, int alignment, int mode) {
        return port != null && PrinterOut.bitmap("print", bitmap) ? 0 : -1;
    }

    public static synchronized int PrintText(String text, int alignment, int attribute, int textSize) {
        return port != null && PrinterOut.text("print", PrinterOut.align(text, alignment)) ? 0 : -1;
    }
}
