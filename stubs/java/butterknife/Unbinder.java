// Stand-in for ButterKnife's Unbinder (com.jakewharton:butterknife): what a binding returns so
// its fields and listeners can be cleared again.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when the target has no binding. */
    Unbinder EMPTY = () -> { };
}
