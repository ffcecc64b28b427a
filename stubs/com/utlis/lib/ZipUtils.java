/*
 * Small working replacement for com.utlis.lib.ZipUtils, written from its callers in this project:
 * packs a file or a folder (with its sub-folders) into a zip file.
 */
package com.utlis.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips {@code srcFilePath} (a file, or a folder whose contents go in with paths relative to
     * it) into {@code zipFilePath}, replacing that file.
     */
    public static void ZipFolder(String srcFilePath, String zipFilePath) throws Exception {
        File src = new File(srcFilePath);
        if (!src.exists()) {
            throw new FileNotFoundException(srcFilePath);
        }
        File zip = new File(zipFilePath);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            if (src.isDirectory()) {
                File[] children = src.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (!child.getAbsoluteFile().equals(zip.getAbsoluteFile())) {
                            add(out, child, child.getName());
                        }
                    }
                }
            } else {
                add(out, src, src.getName());
            }
        } finally {
            out.close();
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }
}
