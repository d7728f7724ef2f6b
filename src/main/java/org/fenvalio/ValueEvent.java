/*
 * One change of a value: the content before it, which may be null where it is not known, and the
 * content after it.
 */
package org.fenvalio;

public class ValueEvent<T>
{
    private final T oldContent;
    private final T newContent;

    public ValueEvent(T oldContent, T newContent)
    {
        this.oldContent = oldContent;
        this.newContent = newContent;
    }

    public T oldContent()
    {
        return this.oldContent;
    }

    public T newContent()
    {
        return this.newContent;
    }
}
