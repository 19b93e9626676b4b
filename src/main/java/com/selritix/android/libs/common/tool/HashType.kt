package com.selritix.android.libs.common.tool

/**
 * 哈希加密类型
 * <p>
 * Hash encryption type
 *
 */
enum class HashType(private val algorithm: String) {

    /**
     * MD5 加密
     */
    ENC_TYPE_MD5("MD5"),

    /**
     * SHA256 加密
     */
    ENC_TYPE_SHA256("SHA-256");

    /**
     * 获取算法
     *
     * @return 算法
     */
    fun getAlgorithm(): String {
        // This is the name given to MessageDigest.getInstance, so it must stay a standard JDK
        // algorithm name.
        return algorithm
    }
}
