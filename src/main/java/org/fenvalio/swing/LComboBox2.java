/*
 * Mirrors a JComboBox's selected item in a Value, in both directions. Every item event, whether
 * selecting or deselecting, reads the combo's selected item again into the value, and the
 * constructor seeds the value once. A write to the value selects that object in the combo unless
 * it already equals the current selection.
 */
package org.fenvalio.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Objects;

import javax.swing.JComboBox;

import org.fenvalio.GenericValue;
import org.fenvalio.Value;
import org.fenvalio.ValueEvent;
import org.fenvalio.ValueListener;

public class LComboBox2<E> extends LComponent<JComboBox<E>>
{
    private final Value<E> selected = new GenericValue<>();

    public LComboBox2()
    {
        this(new JComboBox<E>());
    }
    
    public LComboBox2(JComboBox<E> component)
    {
        super(component);
        component.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                updateSelected();
            }
        });
        updateSelected();
        this.selected.addValueListener(new ValueListener<E>()
        {
            @Override
            public void contentChanged(ValueEvent<E> valueEvent)
            {
                final E e = valueEvent.newContent();
                // The equality check stops a write that came from updateSelected from calling
                // setSelectedItem again on the same item.
                if(!Objects.equals(e, component().getSelectedItem()))
                {
                    component().setSelectedItem(e);
                }
            }
        });
        
    }
    
    private void updateSelected()
    {
        E selectedItem = (E) component().getSelectedItem();
        this.selected.set(selectedItem);
    }

    public Value<E> selected()
    {
        return this.selected;
    }

}
