/*
 * Wraps any AWT window as a container.
 */
package org.fenvalio.swing;

import java.awt.Window;

public class LWindow<T extends Window> extends LContainer<T>
{
    public LWindow(T container)
    {
        super(container);
    }
}
