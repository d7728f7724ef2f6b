/*
 * Adds a lazily created title value to a window wrapper; the first title() call builds a BeanValue
 * over the window's "title" property, and later calls return that same value.
 */
package org.fenvalio.swing;

import java.awt.Window;

import org.fenvalio.BeanValue;
import org.fenvalio.Value;

abstract class DecoratedWindow<T extends Window> extends LWindow<T>
{
    private Value<String> title;
    
    public DecoratedWindow(T container)
    {
        super(container);
    }

    public Value<String> title()
    {
        if(this.title == null)
        {
            this.title = new BeanValue<>(component(), "title");
        }
        return this.title;
    }
}
