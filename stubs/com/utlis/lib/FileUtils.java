/*
 * Small working replacement for com.utlis.lib.FileUtils, written from its callers in this project:
 * file and folder helpers on absolute paths and on the external storage root.
 */
package com.utlis.lib;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    private FileUtils() {
    }

    /** True when something exists at the path. */
    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** Creates the folder at the absolute path with its parents; true when it exists afterwards. */
    public static boolean createSDCardDir(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates {@code dirName} under the external storage root; throws when it cannot be made. */
    public static File createSDDirs(String dirName) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir.getAbsolutePath());
        }
        return dir;
    }

    /** Creates an empty file at the path (and its folders) unless one is there; returns it. */
    public static File CreateFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent.getAbsolutePath());
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file.getAbsolutePath());
        }
        return file;
    }

    /** Moves/renames the file at oldPath to newPath (creating newPath's folder); true on success. */
    public static boolean renameFile(String oldPath, String newPath) {
        if (oldPath == null || newPath == null) {
            return false;
        }
        File from = new File(oldPath);
        File to = new File(newPath);
        if (!from.exists()) {
            return false;
        }
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) {
            return true;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        if (to.exists()) {
            to.delete();
        }
        return from.renameTo(to);
    }

    /** Deletes the file (or the folder with everything in it); true when nothing is left there. */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /** The app's cache folder: the external one when storage is mounted, else the internal one. */
    public static File getAppCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
