/*
 * Recovers text hidden in a bitmap's lowest colour bits: pixels are scanned column by column,
 * their red, green and blue low bits are joined into one bit string, and that string is cut into
 * 8-bit groups read as bytes until an all-ones group ends the message.
 */
package unnamed;

import android.graphics.Bitmap;

public class   LsbMessageDecoder {
    public static String decodeMessage(Bitmap bitmap) {
        StringBuilder message = new StringBuilder();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = 0;

        // The outer loop runs over x, so every pixel of the first column is read before the next
        // column.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = bitmap.getPixel(x, y);
                int rLsb = (pixel & 0x00FF0000) >> 16;
                int gLsb = (pixel & 0x0000FF00) >> 8;
                int bLsb = (pixel & 0x000000FF);

                message.append(rLsb & 0x01);
                message.append(gLsb & 0x01);
                pixelCount++;
                // Every third pixel carries only two bits, so three pixels hold one byte
                if (pixelCount % 3 != 0) {
                    message.append(bLsb & 0x01);
                }


            }
        }


        String messageBits = message.toString();
        byte[] messageBytes = new byte[width * height];
        for (int i = 0; i < messageBytes.length; i++) {
            String byteStr = messageBits.substring(i * 8, (i + 1) * 8);

            // An all-ones byte marks the end of the message
            if ("11111111".equals(byteStr)) {
                // Only the bytes before the marker are kept; the marker itself is dropped.
                byte[] shortenedMessageBytes = new byte[i];
                System.arraycopy(messageBytes, 0, shortenedMessageBytes, 0, i);
                messageBytes = shortenedMessageBytes;
                break;
            }

            // The first bit is the most significant, so "01000001" parses to 65.
            messageBytes[i] = (byte) Integer.parseInt(byteStr, 2);
        }



        // The bytes are turned into text with the platform's default charset.
        return new String(messageBytes);
    }
}
