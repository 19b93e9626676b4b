package com.selritix.jollychic.common.tool.zip;

/**
All static methods that are needed by the zip support classes but are 
not part of the public API.
*/
public abstract class ZipUtil {
	
    /**
     * Returns a new array with the same contents, or null when given null.
     */
    static byte[] copy(byte[] from) {
        byte[] to = null;
        if (from != null) {
                to = new byte[from.length];
                System.arraycopy(from, 0, to, 0, to.length);
        }
        return to;
    }
	
}
