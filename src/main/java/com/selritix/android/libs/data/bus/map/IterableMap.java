/*
 * Keeps key-value pairs in a doubly linked list in insertion order. Lookups scan the list with key
 * equals, so putIfAbsent and remove take linear time. Every iterator handed out is registered in a
 * WeakHashMap as a removal listener. remove notifies each live iterator before it unlinks the
 * node, so an iterator can step past the deleted entry instead of following links that are about
 * to change. Nodes cannot be updated in place; only their links change.
 */
package com.selritix.android.libs.data.bus.map;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Iterable map container.<br>
 * 可迭代map容器。<br>
 *
 */
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * The first node; head and tail are both null when the map is empty.
     */
    private Node<K, V> head;

    private Node<K, V> tail;

    /**
     * The weak keys keep the map from holding iterators alive, and only the key set is read.
     * Entries are added by iterator() and iteratorWithRemoval().
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    /**
     * This counter goes up in pushLast and down in remove, but only after remove has found a node,
     * so it matches the list length.
     */
    private int size = 0;
    //---------------------------------------------------------------------------

    protected Node<K, V> findNode(K key) {
        // The scan starts at head and compares each node's key with equals; it returns null when
        // the key is absent or the list is empty.
        Node<K, V> v = head;
        while (v != null && !v.key.equals(key)) {
            v = v.next;
        }
        return v;
    }
    //---------------------------------------------------------------------------

    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        // An existing entry wins: putIfAbsent("a",1) followed by putIfAbsent("a",2) returns 1 and
        // keeps 1. A null return means the pair was appended.
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        pushLast(key, v);
        return null;
    }
    //---------------------------------------------------------------------------

    protected Node<K, V> pushLast(@NonNull K key, @NonNull V v) {
        Node<K, V> last = new Node<>(key, v);
        size++;
        // In an empty list the new node becomes both head and tail, with no links.
        if (tail == null) {
            head = last;
            tail = head;
            return last;
        }

        // Otherwise the node is linked after the current tail, and head is left alone.
        tail.next = last;
        last.prev = tail;
        tail = last;
        return last;
    }
    //---------------------------------------------------------------------------

    public V remove(@NonNull K key) {
        Node<K, V> v = findNode(key);
        if (v == null) {
            return null;
        }
        size--;
        // Listeners are told before the node is unlinked, while its prev and next still point into
        // the list, because iterators use those links to move off it.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> iter : iterators.keySet()) {
                iter.onRemove(v);
            }
        }

        // Bypass the node. A missing prev means it was head and a missing next means it was tail,
        // so removing the only node sets both to null.
        if (v.prev != null) {
            v.prev.next = v.next;
        } else {
            head = v.next;
        }

        if (v.next != null) {
            v.next.prev = v.prev;
        } else {
            tail = v.prev;
        }

        // The detached node keeps no references into the list.
        v.next = null;
        v.prev = null;

        return v.value;
    }
    //---------------------------------------------------------------------------

    public int size() {
        return size;
    }
    //---------------------------------------------------------------------------

    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator starts from the current head and tail, so entries appended later lie past
        // its end marker and are not visited. It is registered so remove can move its cursor.
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(head, tail);
        iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }
    //---------------------------------------------------------------------------

    public SafeIterator iteratorWithRemoval() {
        // Unlike iterator(), this one reads head and next links at call time and has no end
        // marker, so it also visits entries appended during iteration.
        SafeIterator iterator = new SafeIterator();
        iterators.put(iterator, false);
        return iterator;
    }
    //---------------------------------------------------------------------------

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap<K, V> map = (IterableMap<K, V>) obj;
        if (size() != map.size()) {
            return false;
        }
        // Entries are compared in pairs in list order, so two maps with the same pairs in a
        // different insertion order are unequal.
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            // Node.equals compares key and value only.
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }
    //---------------------------------------------------------------------------

    @Override
    public String toString() {
        // Renders entries in insertion order as [k1=v1, k2=v2]; an empty map gives [].
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Iterator that stays valid while entries are removed from the map.<br>
     * 在移除元素时仍然有效的迭代器。<br>
     */
    public class SafeIterator implements RemovalListener<K, V>, Iterator {
        /**
         * current holds the last entry returned. beforeStart means either nothing has been
         * returned yet or the first entry was removed while it was current.
         */
        private Node<K, V> current;
        private boolean beforeStart = true;

        private SafeIterator() {
        }

        @Override
        public void onRemove(@NonNull Node<K, V> entry) {
            // If the entry just returned is removed, step back to its predecessor. With A,B,C and
            // current on B, removing B sets current to A, whose next is C once B is unlinked.
            // Removing head A while on it puts the iterator back before the start, so the next
            // call returns the new head.
            if (entry == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            } else {
                // An entry appended after current is seen here because next is read at call time.
                return current != null && current.next != null;
            }
        }

        public Map.Entry<K, V> nextEntry() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Past the end this returns null instead of throwing NoSuchElementException.
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public Object next() {
            return nextEntry();
        }
    }

    /**
     * Walks forward from the head snapshot to the tail snapshot; nextNode and prevNode supply the
     * direction that BaseIterator's cursor and end logic follow.
     */
    static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }
        //---------------------------------------------------------------------------

        @Override
        Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }
        //---------------------------------------------------------------------------

        @Override
        Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }
    }

    private static abstract class BaseIterator<K, V> implements RemovalListener<K, V>, Iterator {

        /**
         * cursor is the node to return next and end is the last node this pass may reach; onRemove
         * moves both so that neither is left on a detached node.
         */
        Node<K, V> cursor;
        Node<K, V> end;

        @Override
        public Object next() {
            return nextEntry();
        }

        BaseIterator(Node<K, V> cursor, Node<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }
        //---------------------------------------------------------------------------

        @Override
        public boolean hasNext() {
            return cursor != null;
        }
        //---------------------------------------------------------------------------

        /**
         * Moves the cursor and the end marker off a node that is being removed.<br>
         * 将游标和结束标记移离即将被移除的节点。<br>
         */
        @Override
        public void onRemove(@NonNull Node<K, V> entry) {
            // Removing the only node left to visit ends the iteration. Both fields become null,
            // and the next two checks never match, because entry is non-null.
            if (end == entry && entry == cursor) {
                cursor = null;
                end = null;
            }
            // Removing the end node moves end back one step: while visiting A through C, removing
            // C makes B the last node.
            if (end == entry) {
                end = prevNode(end);
            }
            // Removing the node about to be returned moves the cursor on. It uses the end value
            // already updated above and the node's links, which are still intact because remove
            // notifies before unlinking. With A,B,C, cursor on B and end on C, removing B moves
            // the cursor to C.
            if (cursor == entry) {
                cursor = advance();
            }
        }
        //---------------------------------------------------------------------------

        private Node<K, V> advance() {
            // When the cursor is on end, the next node is null, so nodes appended after the
            // snapshot are never reached.
            if (cursor == end || end == null) {
                return null;
            }
            return nextNode(cursor);
        }
        //---------------------------------------------------------------------------

        public Map.Entry<K, V> nextEntry() {
            // Returns the cursor and then advances; once the cursor is null it returns null
            // instead of throwing.
            Node<K, V> result = cursor;
            cursor = advance();
            return result;
        }
        //---------------------------------------------------------------------------

        abstract Node<K, V> nextNode(Node<K, V> node);
        //---------------------------------------------------------------------------

        abstract Node<K, V> prevNode(Node<K, V> node);
        //---------------------------------------------------------------------------

    }
    //---------------------------------------------------------------------------

    interface RemovalListener<K, V> {
        /**
         * remove calls this on every registered iterator before it unlinks the node.
         */
        void onRemove(@NonNull Node<K, V> entry);
    }
    //---------------------------------------------------------------------------

    static class Node<K, V> implements Map.Entry<K, V> {

        @NonNull
        final K key;

        @NonNull
        final V value;

        Node<K, V> next;

        Node<K, V> prev;

        Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }
        //---------------------------------------------------------------------------

        @NonNull
        @Override
        public K getKey() {
            return key;
        }
        //---------------------------------------------------------------------------

        @NonNull
        @Override
        public V getValue() {
            return value;
        }
        //---------------------------------------------------------------------------

        @Override
        public V setValue(V v) {
            // Entries are read-only; a value changes only by calling remove and then putIfAbsent.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
        //---------------------------------------------------------------------------

        @Override
        public String toString() {
            return key + "=" + value;
        }
        //---------------------------------------------------------------------------

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Equality depends on key and value only, not on position or links, and
            // IterableMap.equals relies on this.
            if (!key.equals(node.key) || !value.equals(node.value)) {
                return false;
            } else {
                return true;
            }
        }
        //---------------------------------------------------------------------------
    }
    //---------------------------------------------------------------------------

}
