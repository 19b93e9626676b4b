package com.selritix.android.libs.common.other.lambda;

/**
 * This interface is used to allow performing operations on the input argument.<br>
 * 该接口用于允许对输入参数执行操作。<br>
 *
 * @param <T> Type of input parameters.<br>
 *            输入参数的类型。<br>
 */
public interface Consumer2<T> {

    /**
     * Performs an operation on the given input parameters.<br>
     * 对给定的输入参数执行操作。<br>
     *
     * @param t Input parameters.<br>
     *          输入参数。<br>
     */
    void accept(T t);
    //---------------------------------------------------------------------------

}
