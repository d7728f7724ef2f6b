/*
 * A value over a container property for which AWT fires no property-change event, such as
 * visible, location or size. It reads and writes like a BeanValue and tells its listeners on each
 * set; LContainer's ComponentListener calls set with the container's new state.
 */
package org.fenvalio.swing;

import java.awt.Container;

import org.fenvalio.BeanValue;

class ValueAdapter<T> extends BeanValue<T>
{
    ValueAdapter(Container container, String propertyName)
    {
        super(container, propertyName);
    }
}
