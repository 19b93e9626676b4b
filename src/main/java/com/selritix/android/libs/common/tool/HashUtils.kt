package com.selritix.android.libs.common.tool

import java.security.MessageDigest

/*
 * 哈希加密工具类
 * <p>
 * Tool life cycle for hash coding
 */

/**
 * 转换成哈希字符串
 *
 * @param str 待加密的字符串
 * @param enc 加密类型
 * @return 加密后字符串
 */
fun hashString(str: String?, enc: HashType): String {
    // Null and empty input return "" instead of a digest.
    if (str.isNullOrEmpty()) {
        return ""
    }
    return try {
        val encType = if (enc.getAlgorithm().isEmpty()) {
            HashType.ENC_TYPE_SHA256
        } else {
            enc
        }

        val messageDigest = MessageDigest.getInstance(encType.getAlgorithm())
        messageDigest.update(str.toByteArray(Charsets.UTF_8))
        val bytes = messageDigest.digest()
        // 十六进制的字符
        toHexString(bytes)
    } catch (e : Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 字节数组转换成十六进制字符串
 *
 * @param bytes byte[]
 * @return 十六进制字符串
 */
fun toHexString(bytes: ByteArray): String {
    val hexStringBuffer = StringBuilder()
    var temp: String
    for (byte in bytes) {
        // The 0xFF mask maps negative bytes into 0..255, so -1 gives "ff" rather than "ffffffff".
        temp = Integer.toHexString(byte.toInt() and 0xFF)
        if (temp.length == 1) {
            //只有 1 位十六进制数时, 前面补 0 凑成 2 位
            hexStringBuffer.append("0")
        }
        hexStringBuffer.append(temp)
    }
    // Lowercase, two characters per byte: 32 for MD5, 64 for SHA-256.
    return hexStringBuffer.toString()
}
