package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The app's files on the device storage: everything lives in named folders ("image", "temp",
 * "cache", "resource", ...) under the app's own root on the external storage (the internal files
 * folder when no external storage is mounted). Files that must outlive a re-install (the unique
 * cookie id) go to the shared external storage instead.
 */
public final class ToolSdCardFile {

    private ToolSdCardFile() {
    }

    public static boolean isExternalStorageWriteable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @NonNull
    private static File getRoot() {
        Context context = ToolAppExt.getAppContext();
        File root = isExternalStorageWriteable() ? context.getExternalFilesDir(null) : null;
        return root != null ? root : context.getFilesDir();
    }

    /**
     * The folder dir under the app's root, made when missing.
     */
    @NonNull
    public static File createRootFile(@NonNull String dir) {
        File folder = new File(getRoot(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    @NonNull
    public static String getRootFileAbsolutePath(@NonNull String dir) {
        return createRootFile(dir).getAbsolutePath();
    }

    @NonNull
    public static String getFileAbsolutePath(@NonNull String dir, @NonNull String name) {
        return new File(createRootFile(dir), name).getAbsolutePath();
    }

    /**
     * The file name in the folder dir of the app's root, made (empty) when missing.
     */
    public static File createFile(@NonNull String dir, @NonNull String name) {
        return createFile(dir, name, true);
    }

    /**
     * The file name in dir, made when missing: dir is under the app's root when inAppRoot, else
     * under the shared external storage. Null when it cannot be made.
     */
    public static File createFile(@NonNull String dir, @NonNull String name, boolean inAppRoot) {
        File folder = inAppRoot ? createRootFile(dir) : new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file at path (relative to the app's root when inAppRoot, else to the shared external
     * storage), whether or not it exists.
     */
    @NonNull
    public static File getFile(@NonNull String path, boolean inAppRoot) {
        return new File(inAppRoot ? getRoot() : Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Copies in to out and closes both. 1 when all was copied, 0 when it failed.
     */
    public static int copyFileWithResultCode(@Nullable InputStream in, @Nullable OutputStream out) {
        if (in == null || out == null) {
            closeQuietly(in);
            closeQuietly(out);
            return 0;
        }
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return 1;
        } catch (IOException e) {
            return 0;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Saves bitmap as a JPEG named name in the folder dir. Null when it could not be written.
     */
    @Nullable
    public static File saveBitmap(@Nullable Bitmap bitmap, @NonNull String dir, @NonNull String name) {
        if (bitmap == null) {
            return null;
        }
        File file = createFile(dir, name);
        if (file == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes name in the folder dir, or everything in the folder when name is null.
     */
    public static void clearFile(@NonNull String dir, @Nullable String name) {
        File folder = createRootFile(dir);
        if (name == null) {
            deleteContents(folder);
        } else {
            deleteRecursively(new File(folder, name));
        }
    }

    /**
     * Deletes the cached and temporary files.
     */
    public static void clearCache() {
        clearFile("cache", null);
        clearFile("temp", null);
    }

    /**
     * Deletes the downloaded offline resources (H5 pages and native resources).
     */
    public static void clearResource() {
        clearFile("resource", null);
    }

    /**
     * Bytes in file, counting everything inside a folder.
     */
    public static long calculateFileSize(@Nullable File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateFileSize(child);
            }
        }
        return size;
    }

    /**
     * A size for people: "0B", "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    @NonNull
    public static String getFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }

    /**
     * The file path behind a content or file URI, or null.
     */
    @Nullable
    public static String getPathFromUri(@NonNull Context context, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The text in file (UTF-8), or null when it cannot be read.
     */
    @Nullable
    public static String readFileContent(@Nullable File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes text to file (UTF-8), after what is there when append. False when it failed.
     */
    public static boolean writeFileContent(@NonNull File file, @Nullable String text, boolean append) {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void deleteContents(@NonNull File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    private static void deleteRecursively(@NonNull File file) {
        if (file.isDirectory()) {
            deleteContents(file);
        }
        file.delete();
    }

    private static void closeQuietly(@Nullable java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
