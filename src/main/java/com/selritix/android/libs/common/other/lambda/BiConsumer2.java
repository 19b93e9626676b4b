package com.selritix.android.libs.common.other.lambda;

/**
 * The interface is used to allow performing operations on the input parameters.<br>
 * 该接口是用来允许在输入参数上执行操作。<br>
 *
 * @param <T> Type of input parameters.<br>
 *            输入参数的类型。<br>
 * @param <U> Type of input parameters.<br>
 *            输入参数的类型。<br>
 */
public interface BiConsumer2<T, U> {

    /**
     * Performs an operation on the given two input parameters.<br>
     * 对给定的两个输入参数执行操作。<br>
     *
     * @param t Input parameters.<br>
     *          输入参数。<br>
     * @param u Input parameters.<br>
     *          输入参数。<br>
     */
    void accept(T t, U u);
    //---------------------------------------------------------------------------

}
