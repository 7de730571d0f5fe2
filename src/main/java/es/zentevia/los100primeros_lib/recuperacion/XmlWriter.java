package es.zentevia.los100primeros_lib.recuperacion;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes caller-supplied strings verbatim to <name>.xml in an xml folder under the log storage
 * directory.
 */
public class XmlWriter {

    private static final String tag = XmlWriter.class.getName();

    LogWriting lw = new LogWriting();

    File xmlFile;

    public XmlWriter(Context context, String name){
        File sd = lw.getExternalStorage();

        //make a folder under sd named xml where we store the file
        File h = new File(sd + "/xml");
        // The mkdir result is not checked. If the folder cannot be created, the failure surfaces
        // later as an IOException in writeXml.
        h.mkdir();

        xmlFile = new File(h,name+".xml");

    }

    public boolean writeXml(String s){
        boolean result = true;

        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(xmlFile,true));
            try {
                // No separator or newline is added, so successive calls are joined as-is in the file.
                buf.write(s);
            } finally {
                buf.close();
            }
        } catch (IOException e) {
            lw.writeExceptionLog(tag,e);
            e.printStackTrace();
            result=false;
        }
        return result;

    }


}
