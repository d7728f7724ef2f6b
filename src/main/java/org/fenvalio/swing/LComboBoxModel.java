/*
 * A DefaultComboBoxModel of LListElement wrappers that also offers the selected element as a
 * Value. Writing the value selects the first wrapper with an equal element. Once the model is
 * attached to a JComboBox, user selections flow back into the value through an item listener. The
 * settingItem flag marks selections made from the value so that they are not written back.
 */
package org.fenvalio.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataListener;

import org.fenvalio.GenericValue;
import org.fenvalio.Value;
import org.fenvalio.ValueEvent;
import org.fenvalio.ValueListener;

public class LComboBoxModel<T> extends DefaultComboBoxModel<LListElement<T>>
{
    /**
     * This is the list given to the constructor; the superclass gets its own Vector copy, and
     * lookups scan this list, so items added later through addElement are not matched.
     */
    private final List<LListElement<T>> elements;
    private final Value<T> selected;
    private final Value<Boolean> settingItem;

    @SafeVarargs
    public LComboBoxModel(LListElement<T>... elements)
    {
        this(Arrays.asList(elements));
    }

    public LComboBoxModel(List<LListElement<T>> elements)
    {
        super(new Vector<>(elements));
        this.elements = elements;
        this.selected = new GenericValue<>();
        this.settingItem = new GenericValue<>(false);
        
        this.selected.addValueListener(new ValueListener<T>()
        {
            @Override
            public void contentChanged(ValueEvent<T> event)
            {
                // Set while selecting from the value so the item listener ignores the SELECTED
                // event this causes; it is cleared after the loop.
                settingItem.set(true);
                for(LListElement<T> element : elements)
                {
                    if(element.getElement().equals(event.newContent()))
                    {
                        setSelectedItem(element);
                        break;
                    }
                }
                settingItem.set(false);
            }
        });
    }

    public Value<T> selected()
    {
        return this.selected;
    }
    
    
    private final ItemListener elementListener = new ItemListener()
    {
        @Override
        public void itemStateChanged(ItemEvent e)
        {
            if(e.getStateChange() == ItemEvent.SELECTED 
                    && !settingItem.get().booleanValue())
            {
                LListElement<T> selectedElement = (LListElement<T>) e.getItem();
                selected.set(selectedElement.getElement());
            }
        }
    };

    @Override
    public void addListDataListener(ListDataListener l)
    {
        super.addListDataListener(l);
        // JComboBox registers itself as a ListDataListener when it is given a model, so this hook
        // hooks up the box: it adds the item listener and hands the box to each element, and
        // removal reverses both.
        if (l instanceof JComboBox)
        {
            JComboBox box = (JComboBox) l;
            box.addItemListener(this.elementListener);
            for (LListElement<T> element : elements)
            {
                element.setComboBox(box);
            }
        }
    }

    @Override
    public void removeListDataListener(ListDataListener l)
    {
        super.removeListDataListener(l);
        if (l instanceof JComboBox)
        {
            JComboBox box = (JComboBox) l;
            box.removeItemListener(this.elementListener);
            for (LListElement<T> element : elements)
            {
                element.setComboBox(null);
            }
        }
    }
}
