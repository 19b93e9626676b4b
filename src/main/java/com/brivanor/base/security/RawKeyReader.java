/*
 * Reads a text value hidden in one of four raw image resources. The key byte picks the resource,
 * BitmapFactory decodes it into a Bitmap, and LsbMessageDecoder extracts the message from that
 * image.
 */
package com.brivanor.base.security;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import unnamed.LsbMessageDecoder;

public class RawKeyReader {


    public static String readKeyResource(Context context, byte key) {
        int id = R.raw.qc;

        // Bytes 1, 10 and 11 each select their own resource; any other value keeps the default
        // chosen above.
        if (key == (byte) 1) {
            id = R.raw.pc;
        } else if (key == (byte) 10) {
            id = R.raw.qw;
        } else if (key == (byte) 11) {
            id = R.raw.pw;
        }

        InputStream is = context.getResources().openRawResource(id);

        try {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return LsbMessageDecoder.decodeMessage(bitmap);
        } catch (Exception e) {
            // Any exception during decoding gives an empty string instead of propagating, and the
            // finally block still closes the stream.
            return "";
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
