/*
 * Told of each change of a value's content.
 */
package org.fenvalio;

public interface ValueListener<T>
{
    void contentChanged(ValueEvent<T> valueEvent);
}
