/*
 * Base of the values: subclasses read and store the content, and this class keeps the listeners.
 * A write through set reads the old content, stores the new one and fires one value event.
 */
package org.fenvalio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractValue<T> implements Value<T>
{
    private final List<ValueListener<T>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public abstract T get();

    protected abstract void setContent(T content);

    @Override
    public void set(T content)
    {
        final T oldContent = get();
        setContent(content);
        fireValueEvent(oldContent, content);
    }

    @Override
    public void addValueListener(ValueListener<T> listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Takes Objects so that subclasses can pass on the untyped contents of property-change events.
     */
    @SuppressWarnings("unchecked")
    protected void fireValueEvent(Object oldContent, Object newContent)
    {
        final ValueEvent<T> event = new ValueEvent<>((T) oldContent, (T) newContent);
        for(ValueListener<T> listener : this.listeners)
        {
            listener.contentChanged(event);
        }
    }
}
