package com.brivanor.base.security;

/**
 * IV for the cashier's event reports: the same random 16-byte IV as IvGenerator makes.
 */
public class SecurityUtil {

    public static byte[] generateIv() {
        return IvGenerator.generateIv();
    }
}
