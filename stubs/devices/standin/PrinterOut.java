// Shared output of the printer stand-ins (print.Print, IminPrintUtils, PrinterHelper): what they
// are asked to print is kept in the folder named by the system property printer.out.dir (default:
// <java.io.tmpdir>/printer-out). Each bitmap becomes a PNG; each text is appended to <device>.txt,
// where a saved bitmap also leaves a line "[<file>.png]" so the order of a ticket can be read back.
package standin;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrinterOut {
    private static final int WIDTH = 32;
    private static final AtomicInteger SEQ = new AtomicInteger();

    private PrinterOut() {}

    public static File dir() {
        String d = System.getProperty("printer.out.dir");
        File f = d != null ? new File(d) : new File(System.getProperty("java.io.tmpdir"), "printer-out");
        f.mkdirs();
        return f;
    }

    public static synchronized boolean bitmap(String device, Bitmap bitmap) {
        File f = new File(dir(), String.format("%s-%d-%03d.png", device, System.currentTimeMillis(), SEQ.incrementAndGet()));
        try (OutputStream out = new FileOutputStream(f)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return false;
        } catch (IOException e) {
            return false;
        }
        return text(device, "[" + f.getName() + "]\n");
    }

    public static synchronized boolean text(String device, String text) {
        File f = new File(dir(), device + ".txt");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8)) {
            w.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Lines of text as a {@value WIDTH}-column paper shows them: 0 left, 1 centred, 2 right. */
    public static String align(String text, int alignment) {
        if (alignment != 1 && alignment != 2) return text;
        String[] lines = text.split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            int pad = Math.max(0, WIDTH - line.length());
            if (!line.isEmpty()) sb.append(" ".repeat(alignment == 1 ? pad / 2 : pad)).append(line);
            if (i < lines.length - 1) sb.append('\n');
        }
        return sb.toString();
    }
}
