/*
 * Builds DefaultRetryPolicy instances, either with fixed defaults of a 10000 ms timeout, zero
 * retries and a backoff multiplier of 1, or with values from the caller passed through unchanged.
 */
package com.android.volley.retry;

/**
 * 重试策略构造器
 */
public class RetryPolicyBuilder {
    /**
     * 默认超时时间（毫秒）.
     */
    private static final int TIMEOUT_MS_DEFAULT = 10000;
    /**
     * 默认最大重试次数
     */
    private static final byte MAX_RETRIES_DEFAULT = 0;
    /**
     * 默认超时时间退避系数
     */
    private static final float BACKOFF_MULT_DEFAULT = 1f;

    /**
     * 构建重试策略(常规)
     *
     * @return 重试策略 RetryPolicy
     */
    public static RetryPolicy buildRetryPolicy() {
        // With zero retries, a request that times out fails after its single 10000 ms attempt.
        return new DefaultRetryPolicy(TIMEOUT_MS_DEFAULT, MAX_RETRIES_DEFAULT,
                BACKOFF_MULT_DEFAULT);
    }

    /**
     * 构建重试策略
     *
     * @param initialTimeoutMs：超时时间毫秒
     * @param maxNumRetries：最大重试次数
     * @param backoffMultiplier：超时时间退避系数
     * @return 重试策略 RetryPolicy
     */
    public static RetryPolicy buildRetryPolicy(int initialTimeoutMs,
                                               int maxNumRetries, float backoffMultiplier) {
        return new DefaultRetryPolicy(initialTimeoutMs, maxNumRetries,
                backoffMultiplier);
    }
}
