package com.selritix.android.libs.common.other.lambda;

/**
 * This interface is used to represent the return value.<br>
 * 该接口用于表示返回类型的值。<br>
 *
 * @param <T> the return value of the type.<br>
 *            返回类型的值。<br>
 */
public interface Supplier2<T> {

    /**
     * Get the return result of the method.<br>
     * 获取方法的返回结果。<br>
     */
    T get();
    //---------------------------------------------------------------------------

}
