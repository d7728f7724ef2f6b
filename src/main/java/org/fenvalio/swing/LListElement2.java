/*
 * An element of a list together with the name under which a list or combo shows it: toString
 * gives the name's current content.
 */
package org.fenvalio.swing;

import org.fenvalio.ReadableValue;

public class LListElement2<E>
{
    private final E element;
    private final ReadableValue<String> name;

    public LListElement2(E element, ReadableValue<String> name)
    {
        this.element = element;
        this.name = name;
    }

    public E getElement()
    {
        return this.element;
    }

    @Override
    public String toString()
    {
        return this.name.get();
    }
}
