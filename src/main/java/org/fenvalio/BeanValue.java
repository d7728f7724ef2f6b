/*
 * A value over one property of a bean: it reads through the getter ("get" or "is" and the name
 * with its first letter upper-cased) and writes through the setter ("set" and the same), and turns
 * the bean's property-change events of the given event name, by default the property name, into
 * value events. The event that the bean fires for a write through this value is skipped, since set
 * fires its own.
 */
package org.fenvalio;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

public class BeanValue<T> extends AbstractValue<T> implements PropertyChangeListener
{
    private final Object bean;
    private final PropertyDescriptor property;
    private boolean writing;

    public BeanValue(Object bean, String propertyName)
    {
        this(bean, propertyName, propertyName);
    }

    public BeanValue(Object bean, String propertyName, String eventName)
    {
        this.bean = bean;
        try
        {
            this.property = new PropertyDescriptor(propertyName, bean.getClass());
            bean.getClass().getMethod("addPropertyChangeListener", String.class, PropertyChangeListener.class)
                    .invoke(bean, eventName, this);
        } catch (IntrospectionException | ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("no property " + propertyName + " on " + bean.getClass(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get()
    {
        try
        {
            return (T) this.property.getReadMethod().invoke(this.bean);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void setContent(T content)
    {
        this.writing = true;
        try
        {
            this.property.getWriteMethod().invoke(this.bean, content);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        } finally
        {
            this.writing = false;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        if(!this.writing)
        {
            fireValueEvent(evt.getOldValue(), evt.getNewValue());
        }
    }
}
