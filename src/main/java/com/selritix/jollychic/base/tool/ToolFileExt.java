/*
 * File helpers. One streams a file through MD5 in 8192-byte chunks and returns the digest as hex.
 * The other queries MediaStore for the newest image added within a time window and returns its
 * file path. Both print and swallow exceptions and return null in that case.
 */
package com.selritix.jollychic.base.tool;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Description: 工具 文件的拓展
 */
public interface ToolFileExt {


    @Nullable
    static String getFileMD5Code(@Nullable File pTaskFile) {
        // A null reference, a missing path or a directory yields null before any reading starts.
        if (pTaskFile == null || !pTaskFile.exists() || !pTaskFile.isFile()) {
            return null;
        }

        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[8192];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(pTaskFile);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the 16 digest bytes read as a non-negative number.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zeros, so a digest whose first byte is 0x0f gives 31 hex
            // characters instead of 32.
            return bigInt.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Nullable
    static String getRecentPicture(long pDuration) {
        Cursor cursor = null;
        try {
            // DATE_ADDED is stored in seconds, so the current time is converted to seconds and
            // pDuration is in seconds too; for example, 60 selects images added in the last
            // minute.
            long start = System.currentTimeMillis() / 1000 - pDuration;
            ContentResolver contentResolver = ToolAppExt.getAppContext().getContentResolver();
            // Sorting by DATE_ADDED descending makes the first row the most recently added image.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.MediaColumns.DATA}, MediaStore.Images.Media.DATE_ADDED + " >= ?", new String[]{start + ""}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor or no matching rows falls through to the final null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return of the path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }




}
