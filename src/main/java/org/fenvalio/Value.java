/*
 * A readable value that can also be written.
 */
package org.fenvalio;

public interface Value<T> extends ReadableValue<T>
{
    void set(T content);

    /**
     * Adds the listener and calls it at once with the current content as the new content.
     */
    default void addAndInitializeValueListener(ValueListener<T> listener)
    {
        addValueListener(listener);
        listener.contentChanged(new ValueEvent<>(null, get()));
    }
}
