package com.selritix.jollychic.common.tool;

import java.util.ArrayList;

/**
 * A last-in first-out stack with index access (index 0 is the bottom).
 */
public class Stack<T> {

    private final ArrayList<T> items = new ArrayList<>();

    public void push(T item) {
        items.add(item);
    }

    /** Removes and returns the top, or null when empty. */
    public T pop() {
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    /** The top, or null when empty. */
    public T peek() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public T get(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
