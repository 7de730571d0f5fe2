/*
 * Appends log text to a file named los100primeros.log in the app's external files directory and
 * also sends each message to Crashlytics. The constructor resolves the file once through
 * getExternalStorage, which reads TusPromos.applicationContext, so that context must be set before
 * any instance is created. writeStringLog and writeThrowableLog each open the file in append mode,
 * write one entry, close it and return false on an IOException. writeExceptionLog writes nothing
 * to the file; it only reports to logcat, Crashlytics and standard error, and it always returns
 * true.
 */
package es.zentevia.los100primeros_lib.recuperacion;

import android.os.Environment;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import es.zentevia.los100primeros_lib.TusPromos;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class LogWriting {

    private static final String tag = LogWriting.class.getName();

    Process process;
    /**
     * Fixed at construction; every file write in this class appends to this one file.
     */
    File logFile;

    public LogWriting(){
        File sd = getExternalStorage();
        logFile = new File(sd,"los100primeros.log");
    }

    /**
     * Prefers the context's app-specific external directory; when that call returns null, for
     * example because shared storage is unavailable, it builds the same path by hand under the
     * storage root. The fallback directory is not created here.
     */
    public File getExternalStorage(){
        File sd = null;

        sd = TusPromos.applicationContext.getExternalFilesDir(null);

        if (sd == null){
            // fall back to the app's directory under the external storage root
            sd = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+TusPromos.applicationContext.getPackageName()+"/files");
            Log.i(tag, "External storage" + sd.getAbsolutePath());
        }
        return sd;
    }

    public boolean writeStringLog(String tag, String s){
        boolean result = true;

        // Reported to Crashlytics before the file is touched, so the message still reaches it when
        // the file write fails.
        Crashlytics.log(Log.INFO,tag,s);

        BufferedWriter buf = null;
        try {
            //BufferedWriter for performance, true to set append to file flag
            buf = new BufferedWriter(new FileWriter(logFile, true));
            // The entry is the tag, a colon, a space and the message, so tag "Sync" with "ok"
            // gives the line "Sync: ok".
            buf.append(tag+": "+s);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            result=false;
        } finally {
            // Covers the case where append throws before close is reached; a second close on a
            // writer that is already closed does nothing.
            closeQuietly(buf);
        }
        return result;

    }

    public boolean writeExceptionLog(String tag, Exception e){
        boolean result = true;
        Log.i(tag,e.toString());
        Crashlytics.logException(e);
        e.printStackTrace();

        return result;

    }

    public boolean writeThrowableLog(String tag, Throwable t){
        boolean result = true;
        Log.i(tag,t.toString());
        Crashlytics.logException(t);
        t.printStackTrace();


        // Renders the whole stack trace as text, spread over several lines, so it can be appended
        // to the file after the tag.
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));

        BufferedWriter buf = null;
        try {
            //BufferedWriter for performance, true to set append to file flag
            buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(tag+": "+sw.toString());
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            result=false;
        } finally {
            closeQuietly(buf);
        }
        return result;
    }

    /**
     * buf is null when the FileWriter constructor threw. Close errors are swallowed so they cannot
     * change the result the caller already computed.
     */
    private static void closeQuietly(BufferedWriter buf) {
        if (buf != null) {
            try {
                buf.close();
            } catch (IOException ignored) {
            }
        }
    }
}
