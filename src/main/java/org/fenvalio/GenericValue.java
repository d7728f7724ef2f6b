/*
 * A value that holds its own content, null unless the constructor is given one.
 */
package org.fenvalio;

public class GenericValue<T> extends AbstractValue<T>
{
    private T content;

    public GenericValue()
    {
        this(null);
    }

    public GenericValue(T content)
    {
        this.content = content;
    }

    @Override
    public T get()
    {
        return this.content;
    }

    @Override
    protected void setContent(T content)
    {
        this.content = content;
    }
}
