package com.selritix.jollychic.base.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: list 相关工具拓展
 */
public interface ToolListExt {




    @NonNull
    static <T> ArrayList<T> createEmptyArrayList() {
        return new ArrayList<>(0);
    }


    @NonNull
    static <T> ArrayList<T> createArrayList(@NonNull T pObj) {
        ArrayList<T> list = new ArrayList<>(1);
        list.add(pObj);
        return list;
    }



    /**
     * 复制 list
     *
     * @param pList list
     * @param <V> list' Type
     * @return new list
     */
    @Nullable
    static <V> List<V> copyList(List<V> pList) {
        // Null or empty input is returned as is, not copied. Otherwise it is a shallow copy, and
        // the elements are shared.
        if (CollectionUtil.isEmpty(pList)) {
            return pList;
        }
        List<V> destList = new ArrayList<>(pList.size());
        destList.addAll(pList);
        return destList;
    }






    /**
     * @param pList 原始数据
     * @param pMapper ：map 重新映射方法
     * @param <T> pList 数据类型
     * @param <R> 返回数据类型
     * @return 重新映射的数据
     */
    @NonNull
    static <T, R> List<R> transform(@NonNull List<T> pList, Function<? super T, R> pMapper) {
        return Stream.of(pList)
                .withoutNulls()
                .map(pMapper)
                .toList();
    }




    /**
     * @param pPredicate 条件
     * @param <T> 根据list 类型 来判断
     * @return 返回第一个满足条件元素的下标的函数
     */
    @NonNull
    static <T> Function<Stream<T>, Optional<Integer>> firstMatchedIndex(final Predicate<? super T> pPredicate) {
        // Nothing runs until the returned function is applied to a stream. indexed() counts from
        // zero, so ["a","b","b"] matched on "b" gives Optional.of(1). No match gives an empty
        // Optional.
        return stream -> stream.indexed()
                .filter(indexedItem -> pPredicate.test(indexedItem.getSecond()))
                .findFirst()
                .map(IntPair::getFirst);
    }



}
