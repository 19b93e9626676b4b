package com.selritix.android.libs.common.other.lambda;

/**
 * Represents a function whose input is a T-type parameter and whose return value is of type R.<br>
 * 表示将T类型作为输入，将R类型作为返回值的函数。<br>
 *
 * @param <T> Input parameter type of function.<br>
 *            函数的输入参数类型。<br>
 * @param <R> return the value type of the function.<br>
 *            返回函数的值类型。<br>
 */
public interface Function2<T, R> {

    /**
     * Returns the result of the calculation by applying the function to the input parameters.<br>
     * 将函数应用于输入参数，返回计算结果。<br>
     *
     * @param t Input parameters.<br>
     *          输入参数。<br>
     * @return The result.<br>
     *         计算结果。<br>
     */
    R apply(T t);
    //---------------------------------------------------------------------------

}
