package com.selritix.jollychic.common.tool.desencryption;

import com.selritix.jollychic.common.tool.ToolsEncrypt;

/**
 * MD5 digests of the pay requests' signatures.
 */
public final class MD5 {

    private MD5() {
    }

    /** The lower-case hex MD5 digest of the text (UTF-8). */
    public static String getMD5Code(String text) {
        return ToolsEncrypt.getEncrypt(text, "MD5");
    }
}
