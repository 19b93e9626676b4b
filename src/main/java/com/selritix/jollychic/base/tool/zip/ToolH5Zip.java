/*
 * ToolH5Zip reads a zip archive one entry at a time and writes each entry under a target folder,
 * making parent folders as needed. Before writing, it checks that the entry's canonical path stays
 * inside that folder.
 */
package com.selritix.jollychic.base.tool.zip;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the offline H5 / native resource archives.
 */
public final class ToolH5Zip {

    private ToolH5Zip() {
    }

    /**
     * Unpacks the zip at zipPath into targetDir (folders are made, files replaced). Entries that
     * would land outside targetDir are refused. True when every entry was written.
     */
    public static boolean unZip(@NonNull String zipPath, @NonNull File targetDir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator stops a sibling folder such as "target2" from passing the
            // prefix check for "target".
            String root = targetDir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    // Stops at the first entry that escapes the target folder. Entries already
                    // written stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zip, os, buffer);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        // read returns -1 at the end of the current entry, which ends the loop. The stream then
        // moves on at the next getNextEntry.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
