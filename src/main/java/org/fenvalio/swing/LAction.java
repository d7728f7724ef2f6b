/*
 * Exposes chosen properties of a Swing Action as Value objects. Each accessor creates an inner
 * ActionProperty bound to one action key on its first call and returns that instance afterwards.
 * An ActionProperty reads straight from the action, writes through putValue, and turns the
 * action's property-change events for its key into value events.
 */
package org.fenvalio.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.fenvalio.AbstractValue;
import org.fenvalio.Value;

public class LAction
{
    private final Action action;
    private ActionProperty<KeyStroke> accelerator;
    private ActionProperty<Boolean> enabled;
    private ActionProperty<Icon> largeIcon;
    private ActionProperty<String> longDescription;
    private ActionProperty<String> name;
    private ActionProperty<Boolean> selected;
    private ActionProperty<String> shortDescription;
    private ActionProperty<Icon> smallIcon;

    public LAction(Action action)
    {
        this.action = action;
    }
    
    public Value<KeyStroke> accelerator()
    {
        if(this.accelerator == null)
        {
            this.accelerator = new ActionProperty<KeyStroke>(Action.ACCELERATOR_KEY);
        }
        return this.accelerator;
    }
    
    public Value<Boolean> enabled()
    {
        if(this.enabled == null)
        {
            // Unlike the other accessors, this one uses the plain key "enabled", the property name
            // AbstractAction reports for setEnabled changes.
            this.enabled = new ActionProperty<Boolean>("enabled");
        }
        return this.enabled;
    }
    
    public Value<Icon> largeIcon()
    {
        if(this.largeIcon == null)
        {
            this.largeIcon = new ActionProperty<Icon>(Action.LARGE_ICON_KEY);
        }
        return this.largeIcon;
    }
    
    public Value<String> longDescription()
    {
        if(this.longDescription == null)
        {
            this.longDescription = new ActionProperty<String>(Action.LONG_DESCRIPTION);
        }
        return this.longDescription;
    }
    
    public Value<String> name()
    {
        if(this.name == null)
        {
            this.name = new ActionProperty<String>(Action.NAME);
        }
        return this.name;
    }
    
    public Value<Boolean> selected()
    {
        if(this.selected == null)
        {
            this.selected = new ActionProperty<Boolean>(Action.SELECTED_KEY);
        }
        return this.selected;
    }
    
    public Value<String> shortDescription()
    {
        if(this.shortDescription == null)
        {
            this.shortDescription = new ActionProperty<String>(Action.SHORT_DESCRIPTION);
        }
        return this.shortDescription;
    }
    
    public Value<Icon> smallIcon()
    {
        if(this.smallIcon == null)
        {
            this.smallIcon = new ActionProperty<Icon>(Action.SMALL_ICON);
        }
        return this.smallIcon;
    }
    

    
    public Action getAction()
    {
        return this.action;
    }

    private class ActionProperty<T> extends AbstractValue<T> implements PropertyChangeListener
    {
        private final String actionKey;

        /**
         * The property registers itself on the action as soon as its accessor is first called, and
         * keeps listening for as long as the action holds it.
         */
        private ActionProperty(String actionKey)
        {
            this.actionKey = actionKey;
            action.addPropertyChangeListener(this);
        }
        
        @Override
        protected synchronized void setContent(T content)
        {
            // Detaching around putValue stops this property from receiving the change event its
            // own write causes; the listener is added back right after.
            action.removePropertyChangeListener(this);
            action.putValue(actionKey, content);
            action.addPropertyChangeListener(this);
        }

        @Override
        public T get()
        {
            // Nothing is cached: each get reads the action's current value, so changes made
            // directly on the action are seen.
            return (T) action.getValue(this.actionKey);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            // The action fires events for all of its keys; only those whose property name equals
            // this key become value events, carrying the event's old and new values.
            if(actionKey.equals(evt.getPropertyName()))
            {
                fireValueEvent(evt.getOldValue(), evt.getNewValue());
            }
        }

    }
}
