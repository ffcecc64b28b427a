/*
 * Small working replacement for the ID-photo camera library (chzh.windy.camera): file helpers.
 */
package chzh.windy.camera.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import chzh.windy.camera.app.App;

public class CommonUtils {

    /**
     * The file a picture named name is saved to (name + ".jpg" in the app's picture folder);
     * the folder is created, an old file of that name removed.
     */
    public static File createImageFile(String name) {
        Context context = App.getContext();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "pictures");
            }
        } else {
            dir = new File(System.getProperty("java.io.tmpdir"), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
