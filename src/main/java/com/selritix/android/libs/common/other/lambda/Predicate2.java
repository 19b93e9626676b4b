package com.selritix.android.libs.common.other.lambda;

/**
 * Represents predicates (Boolean-valued functions) of an argument.<br>
 * 表示参数的谓词(布尔值函数)。<br>
 *
 * @param <T> Type of input parameters.<br>
 *            输入参数的类型。<br>
 */
public interface Predicate2<T> {

    /**
     * Evaluates the predicate with the given input parameters.<br>
     * 使用给定的输入参数计算谓词。<br>
     *
     * @param t Input parameters.<br>
     *          输入参数。<br>
     * @return returns evaluation result true or false.<br>
     *         返回计算结果true或false。<br>
     */
    boolean test(T t);
    //---------------------------------------------------------------------------

}
