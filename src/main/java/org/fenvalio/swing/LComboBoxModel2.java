/*
 * A DefaultComboBoxModel of LListElement2 wrappers whose selected element is also held in a Value.
 * Writing the value selects the first wrapper in the constructor's list with an equal element,
 * with settingItem set during the call. elementListener turns SELECTED item events into writes of
 * the unwrapped element, skipping them while settingItem is true so a selection made from the
 * value is not written back.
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

public class LComboBoxModel2<T> extends DefaultComboBoxModel<LListElement2<T>>
{
    private final List<LListElement2<T>> elements;
    private final Value<T> selected;
    private final Value<Boolean> settingItem;

    @SafeVarargs
    public LComboBoxModel2(LListElement2<T>... elements)
    {
        this(Arrays.asList(elements));
    }

    public LComboBoxModel2(List<LListElement2<T>> elements)
    {
        // The superclass holds a Vector copy for display, while lookups go through the list given
        // here.
        super(new Vector<>(elements));
        this.elements = elements;
        this.selected = new GenericValue<>();
        this.settingItem = new GenericValue<>(false);
        
        this.selected.addValueListener(new ValueListener<T>()
        {
            @Override
            public void contentChanged(ValueEvent<T> event)
            {
                settingItem.set(true);
                for(LListElement2<T> element : elements)
                {
                    // The loop stops at the first match; with no match, the model's selection is
                    // left unchanged.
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
                LListElement2<T> selectedElement = (LListElement2<T>) e.getItem();
                selected.set(selectedElement.getElement());
            }
        }
    };

    @Override
    public void addListDataListener(ListDataListener l)
    {
        super.addListDataListener(l);
        // JComboBox registers itself as a ListDataListener when it is given a model, so this hooks
        // up the item listener, and removal unhooks it.
        if (l instanceof JComboBox)
        {
            ((JComboBox) l).addItemListener(this.elementListener);
        }
    }

    @Override
    public void removeListDataListener(ListDataListener l)
    {
        super.removeListDataListener(l);
        if (l instanceof JComboBox)
        {
            ((JComboBox) l).removeItemListener(this.elementListener);
        }
    }
}
