package com.selritix.android.libs.common.other;

import com.selritix.android.libs.common.other.lambda.Consumer2;

import java.util.Objects;

/**
 * A container object which may or may not contain a non-null value.<br>
 * 可能包含也可能不包含非空值的容器对象。<br>
 *
 */
@SuppressWarnings("unused")
public final class OptionalValue<T> {

    /**
     * Common instance for {@code empty()}.<br>
     * {@code empty()}的通用实例。<br>
     */
    private static final OptionalValue<?> EMPTY = new OptionalValue<>();

    /**
     * If non-null, the value; if null, indicates no value is present.<br>
     * 如果非空，则为值；如果为空，则表示没有值。<br>
     */
    private final T value;
    //---------------------------------------------------------------------------

    /**
     * Constructs an empty instance.<br>
     * 构造一个空实例。<br>
     *
     */
    private OptionalValue() {
        // Used only for the shared EMPTY instance.
        this.value = null;
    }
    //---------------------------------------------------------------------------

    /**
     * Constructs an instance with the value present.<br>
     * 构造带有值的实例。<br>
     *
     * @param value The non-null value to be present.<br>
     *              要显示的非空值。<br>
     */
    private OptionalValue(T value) {
        // requireNonNull throws NullPointerException, so a present instance never holds null. Null
        // input must go through of, which maps it to empty.
        this.value = Objects.requireNonNull(value);
    }
    //---------------------------------------------------------------------------

    /**
     * Returns an {@code OptionalValue} describing the specified value, if non-null, otherwise returns an empty {@code OptionalValue}.<br>
     * 如果指定值非空，则返回描述该值的{@code OptionalValue}对象；如果指定值为空，则返回一个空的{@code OptionalValue}。<br>
     *
     * @param value The value to describe, which may be {@code null}.<br>
     *              描述的值，可能为空。<br>
     * @return {@code Optional} with a present value if the specified value is non-null, otherwise an empty {@code Optional}<br>
     *          如果指定值非空，则返回带有该值的{@code OptionalValue}；否则返回空的{@code OptionalValue}<br>
     */
    public static <T> OptionalValue<T> of(T value) {
        // Null maps to the shared empty instance, so of(null) never throws.
        return value == null ? empty() : ofNonNull(value);
    }
    //---------------------------------------------------------------------------

    /**
     * The same as {@link #of}: null gives the empty instance.
     */
    public static <T> OptionalValue<T> ofNullable(T value) {
        return of(value);
    }
    //---------------------------------------------------------------------------

    /**
     * Returns an {@code OptionalValue} with the specified present non-null value.<br>
     * 返回带有指定非空值的{@code OptionalValue}对象。<br>
     *
     * @param value The value to be present, which must be non-null.<br>
     *              要显示的值，必须为非空。<br>
     * @return OptionalValue.<br>
     *         OptionalValue对象。<br>
     */
    private static <T> OptionalValue<T> ofNonNull(T value) {
        return new OptionalValue<>(value);
    }
    //---------------------------------------------------------------------------

    /**
     * Returns an empty {@code OptionalValue} instance.<br>
     * 返回一个空的{@code OptionalValue}实例。<br>
     *
     * @return an empty {@code OptionalValue}.<br>
     *         一个空的{@code OptionalValue}。<br>
     *
     */
    public static <T> OptionalValue<T> empty() {
        // The cast is unchecked but holds for any T, because the shared empty instance carries no
        // value.
        @SuppressWarnings("unchecked")
        OptionalValue<T> t = (OptionalValue<T>) EMPTY;
        return t;
    }
    //---------------------------------------------------------------------------

    /**
     * If a value is present, returns {@code true}, otherwise {@code false}.<br>
     * 如果存在值，则返回{@code true}，否则返回{@code false}。<br>
     *
     * @return {@code true} if a value is present, otherwise {@code false}.<br>
     *         如果存在值，则返回{@code true}，否则返回{@code false}。<br>
     */
    public boolean isPresent() {
        return value != null;
    }
    //---------------------------------------------------------------------------

    /**
     * If a value is present, performs the given action with the value, otherwise does nothing.<br>
     * 如果值存在，则对值执行给定的操作，否则不执行任何操作。<br>
     *
     * @param action The action to be performed, if a value is present.<br>
     *               要执行的操作(如果存在值)。<br>
     */
    public void ifPresent(Consumer2<? super T> action) {
        if (value != null) {
            // The action is called only when a value is present. With an empty container it is
            // never touched.
            action.accept(value);
        }
    }
    //---------------------------------------------------------------------------

    /**
     * If a value is present, returns the value, otherwise returns {@code other}.<br>
     * 如果值存在，则返回值，否则返回{@code other}。<br>
     *
     * @param other          the value to be returned, if no value is present.<br>
     *                       如果值不存在，要返回的值。<br>
     *                       May be {@code null}.<br>
     *                       可能为空。<br>
     * @return the value, if present, otherwise {@code other}<br>
     *          如果存在值，则为值，否则为{@code other}<br>
     */
    public T orElse(T other) {
        // other is returned as given, so orElse(null) can return null.
        return value != null ? value : other;
    }
    //---------------------------------------------------------------------------

    /**
     * Indicates whether some other object is "equal to" this OptionalValue.<br>
     * 指示一些其他对象是否“等于”此OptionalValue。<br>
     *
     * @param obj An object to be tested for equality.<br>
     *            要测试相等性的对象。<br>
     * @return true if the other object is "equal to" this object otherwise false.<br>
     *         如果其他对象“等于”此对象，则为true；否则为false。<br>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OptionalValue)) {
            return false;
        }

        OptionalValue<?> other = (OptionalValue<?>) obj;
        // Two empty instances are equal through the null == null check. Present values compare
        // with their own equals, and a present value never equals an empty one.
        return (this.value == other.value) || (this.value != null && this.value.equals(other.value));
    }
    //---------------------------------------------------------------------------

    /**
     * Returns the hash code of the value, if present, otherwise {@code 0} (zero) if no value is present.<br>
     * 存在则返回值的哈希码，不存在则返回{@code 0}(零)。<br>
     *
     * @return hash code value of the present value or {@code 0} if no value is present.<br>
     *         当前值的哈希码值，如果没有值，则为{@code 0}。<br>
     */
    @Override
    public int hashCode() {
        // Empty gives 0, which keeps hashCode consistent with equals, since all empty instances
        // are equal.
        return value != null ? value.hashCode() : 0;
    }
    //---------------------------------------------------------------------------

    /**
     * Returns a non-empty string representation of this Optional suitable for debugging.<br>
     * 返回适合调试的此可选的非空字符串表示形式。<br>
     *
     * @return the string representation of this instance.<br>
     *         此实例的字符串表示形式。<br>
     */
    @Override
    public String toString() {
        // Example: a value 5 prints as Optional[5], and an empty instance prints as
        // Optional.empty.
        return value != null ? String.format("Optional[%s]", value) : "Optional.empty";
    }

    /**
     * A callback for {@link #ifPresent} written as onCallback instead of accept.
     */
    public interface PerformOptional<T> extends Consumer2<T> {

        void onCallback(T value);

        @Override
        default void accept(T value) {
            onCallback(value);
        }
    }
}
