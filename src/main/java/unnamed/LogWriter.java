package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The app's report log: each line is appended to {@link #FILE_NAME} in the app's files folder. */
public final class LogWriter {

    public static final String FILE_NAME = "report.log";

    private LogWriter() {
    }

    public static void write(Context context, String text) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.log(FILE_NAME, e);
        }
    }
}
