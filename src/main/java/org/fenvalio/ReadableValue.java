/*
 * The read side of a value: its current content, and listeners told of each change.
 */
package org.fenvalio;

public interface ReadableValue<T>
{
    T get();

    void addValueListener(ValueListener<T> listener);
}
