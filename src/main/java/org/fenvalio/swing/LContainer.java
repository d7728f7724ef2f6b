/*
 * Base wrapper that exposes an AWT container's visibility, location, size and preferred size as
 * lazily created values. The first three are ValueAdapters kept in step with the container by one
 * shared ComponentListener. That listener is installed the first time any of the three is
 * requested and updates whichever of them already exist. The preferred size is a plain BeanValue
 * and needs no listener.
 */
package org.fenvalio.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import org.fenvalio.BeanValue;
import org.fenvalio.Value;

public class LContainer<T extends Container>
{
    private final T container;
    private ValueAdapter<Boolean> visible;
    private Value<Point> location;
    private Value<Dimension> size;
    private Value<Dimension> preferredSize;
    /**
     * Created at most once, by ensureContainerListener; it stays null until visible(), location()
     * or size() is first called.
     */
    private ComponentListener componentListener;

    public LContainer(T container)
    {
        this.container = container;
    }

    private synchronized void ensureContainerListener()
    {
        // This check makes repeated calls from the three accessors install only one listener on
        // the container.
        if (this.componentListener == null)
        {
            this.componentListener = new ComponentListener()
            {
                @Override
                public void componentResized(ComponentEvent e)
                {
                    // Each callback checks its own field, because the listener can exist when only
                    // some of the values have been requested.
                    if(size != null)
                    {
                        size.set(e.getComponent().getSize());
                    }
                }

                @Override
                public void componentMoved(ComponentEvent e)
                {
                    if(LContainer.this.location != null)
                    {
                        LContainer.this.location.set(e.getComponent().getLocation());
                    }
                }

                @Override
                public void componentShown(ComponentEvent e)
                {
                    if(LContainer.this.visible != null)
                    {
                        LContainer.this.visible.set(true);
                    }
                }

                @Override
                public void componentHidden(ComponentEvent e)
                {
                    if(LContainer.this.visible != null)
                    {
                        LContainer.this.visible.set(false);
                    }
                }
            };
            this.container.addComponentListener(this.componentListener);

        }
    }

    public T component()
    {
        return this.container;
    }

    public Value<Boolean> visible()
    {
        if (this.visible == null)
        {
            this.visible = new ValueAdapter<>(this.container, "visible");
            // The field is assigned before the listener is added, so events that arrive afterwards
            // find it set.
            ensureContainerListener();
        }
        return this.visible;
    }

    public Value<Point> location()
    {
        if (this.location == null)
        {
            this.location = new ValueAdapter<>(this.container, "location");
            ensureContainerListener();
        }
        return this.location;
    }

    public Value<Dimension> size()
    {
        if (this.size == null)
        {
            this.size = new ValueAdapter<>(this.container, "size");
            ensureContainerListener();
        }
        return this.size;
    }

    public Value<Dimension> preferredSize()
    {
        if (this.preferredSize == null)
        {
            this.preferredSize = new BeanValue<>(this.container, "preferredSize");
        }
        return this.preferredSize;
    }
}
