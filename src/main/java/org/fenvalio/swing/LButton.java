/*
 * Wraps an AbstractButton and exposes its text, icon and selection state as lazily created values.
 * The wrapper listens to change events from the button model and copies isSelected into the
 * selected value once that value exists. Writes to the value go back to the button through
 * setSelected.
 */
package org.fenvalio.swing;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.fenvalio.BeanValue;
import org.fenvalio.GenericValue;
import org.fenvalio.Value;

public class LButton<T extends AbstractButton> extends LComponent<T> implements ChangeListener
{
    private Value<Boolean> selected;
    private Value<String> text;
    private Value<Icon> icon;

    public LButton(T button)
    {
        super(button);
        button.getModel().addChangeListener(this);
    }
    
    @Override
    public void stateChanged(ChangeEvent e)
    {
        // The model listener is added in the constructor, possibly before selected() is ever
        // called, so events are skipped while the value is still null.
        if(this.selected != null)
        {
            this.selected.set(component().isSelected());
        }
    }
    
    public Value<Boolean> selected()
    {
        if(this.selected == null)
        {
            this.selected = new GenericValue<Boolean>(component().isSelected())
            {
                @Override
                public void set(Boolean value)
                {
                    super.set(value);
                    component().setSelected(value);
                }
            };
        }
        return this.selected;
    }
    
    public Value<String> text()
    {
        if(this.text == null)
        {
            this.text = new BeanValue<>(component(), "text");
        }
        return this.text;
    }
    
    
    
    public Value<Icon> icon()
    {
        if(this.icon == null)
        {
            this.icon = new BeanValue<>(component(), "icon");
        }
        return this.icon;
    }
    
}
