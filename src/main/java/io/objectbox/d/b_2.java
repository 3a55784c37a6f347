/*
 * Generic single-method contract that maps a value of type T to a long.
 */
package io.objectbox.d;

public interface b_2<T> {
    long a(T value);
}
