/*
 * Reads, writes and deletes text files in the app's private internal storage through a Context,
 * and removes whole directory trees. Reads open a file only if fileList reports it and decode it
 * as UTF-8, and one overload then parses the text as JSON with fastjson. Writes encode UTF-8 into
 * a private file that replaces earlier content. Failures are logged through ToolException and come
 * back as null or false, not as exceptions. The two synchronized methods lock on the class, so
 * they never run at the same time.
 */
package com.selritix.jollychic.data.cache.file;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.ll.lib.log.ToolLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class ToolPackageFiles {

    private static final String FILE_CHARSET = "UTF-8";
    
    /**
     * Zero equals Context.MODE_PRIVATE, so only this app can read the file and an existing file is
     * truncated rather than appended to.
     */
    private static final int WRITE_FILE_MODE_PRIVATE = 0;

    /**
     * Null for a null context, an empty name, or an absent or unopenable file; an existing empty
     * file gives an empty string.
     */
    @Nullable
    public static String loadData(Context ctx, String fileName) {
        InputStream is = getDataInputStream(ctx, fileName);
        return convertStreamToString(is);
    }

    /**
     * Null for a missing or empty file, and also when fastjson cannot parse the text into clazz;
     * the line endings added on read are just whitespace between JSON tokens.
     */
    public static <T> T loadData(Context ctx, String fileName, Class<T> clazz) {
        InputStream is = getDataInputStream(ctx, fileName);
        String result = convertStreamToString(is);
        if (!TextUtils.isEmpty(result)) {
            try {
                return JSON.parseObject(result, clazz);
            } catch (Exception e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
        return null;
    }

    public static boolean writeData(Context ctx, String fileName, String data) {
        FileOutputStream fos = getDataOutputStream(ctx, fileName, WRITE_FILE_MODE_PRIVATE);
        return writeData(fos, data);
    }

    /**
     * Deletes only a name that fileList reports exactly, and stops at the first match; false for a
     * null context, an empty name, an absent file or a failed delete.
     */
    public static boolean deleteFile(Context ctx, String fileName) {
        boolean result = false;
        if (ctx != null && ctx.fileList() != null && !TextUtils.isEmpty(fileName)) {
            for (String name : ctx.fileList()) {
                if (TextUtils.equals(name, fileName)) {
                    try {
                        result = ctx.deleteFile(name);
                    } catch (Exception e) {
                        ToolException.printStackTrace(ToolPackageFiles.class, e);
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True only after the whole string is written and flushed; null data returns false. Writer and
     * stream are both closed in finally on every path.
     */
    private static boolean writeData(FileOutputStream fos, String data) {
        boolean success = false;
        OutputStreamWriter osw = null;
        if (fos != null) {
            if (data != null) {
                try {
                    osw = new OutputStreamWriter(fos, FILE_CHARSET);
                    osw.write(data);
                    osw.flush();
                    success = true;
                } catch (IOException e) {
                    ToolException.printStackTrace(ToolPackageFiles.class, e);
                } finally {
                    closeStream(osw);
                    closeStream(fos);
                }
            }
        }
        return success;
    }

    /**
     * Appends "\r\n" after every line, so line breaks are normalized and a trailing one is always
     * added: stored "a", newline, "b" comes back as "a\r\nb\r\n". A read error keeps the lines
     * read so far, and the given stream is always closed.
     */
    private static String convertStreamToString(InputStream is) {
        String result = null;
        if (is != null) {
            StringBuilder sb = new StringBuilder();
            String lineTempStr;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is, FILE_CHARSET));
                while ((lineTempStr = reader.readLine()) != null) {
                    sb.append(lineTempStr + "\r\n");
                }
            } catch (IOException e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            } finally {
                closeStream(reader);
                closeStream(is);
            }
            result = sb.toString();
        }
        return result;
    }

    
    /**
     * Checking fileList first gives null for a missing file; the caller must close the returned
     * stream.
     */
    @Nullable
    private static InputStream getDataInputStream(Context context, String fileName) {
        InputStream in = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {
            try {
                if (context.fileList() != null) {
                    for (String name : context.fileList()) {
                        if (TextUtils.equals(fileName, name)) {
                            in = context.openFileInput(fileName);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
        return in;
    }

    @Nullable
    private static FileOutputStream getDataOutputStream(Context context, String fileName, int mode) {
        FileOutputStream out = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {
            try {
                out = context.openFileOutput(fileName, mode);
            } catch (Exception e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
        return out;
    }

    /**
     * The close helpers skip null and only log any Throwable, so cleanup in a finally block never
     * throws.
     */
    private static void closeStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (Throwable e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
    }

    private static void closeStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (Throwable e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
    }

    private static void closeStream(Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Throwable e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
    }

    private static void closeStream(Writer writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (Throwable e) {
                ToolException.printStackTrace(ToolPackageFiles.class, e);
            }
        }
    }

    /**
     * Depth-first: children go before their directory, because File.delete fails on a non-empty
     * directory. A path that is neither a file nor a directory is left alone, and delete results
     * are not checked.
     */
    public synchronized static void deleteAllFiles(File rootFile) {
        if (rootFile.isFile()) {
            rootFile.delete();
        } else if (rootFile.isDirectory()) {
            File[] childFile = rootFile.listFiles();
            if (childFile == null || childFile.length == 0) {
                rootFile.delete();
                return;
            }
            for (File f : childFile) {
                deleteAllFiles(f);
            }
            rootFile.delete();
        }
    }

    /**
     * Looks only at direct children and, for each path ending in .zip or .rar, removes the cache
     * entry keyed by that absolute path, for example /x/a.zip; the files stay on disk. Any
     * exception ends the loop and is only logged.
     */
    public synchronized static void clearDAOKey(File rootFile) {
        try {
            if (rootFile.isDirectory()) {
                File[] childFile = rootFile.listFiles();
                if (childFile != null && childFile.length != 0) {
                    for (File f : childFile) {
                        if (f.getAbsolutePath().endsWith(".zip") || f.getAbsolutePath().endsWith(".rar")) {
                            CacheDaoManager.getInstance().delete(f.getAbsolutePath());
                            Log.d("html", "clearDAOKey;key = "+f.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToolLog.e("clearDAOKey", "clearDAOKey---Exception="+e);
        }
    }
}
