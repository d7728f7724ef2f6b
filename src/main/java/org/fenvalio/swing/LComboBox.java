/*
 * Keeps a JComboBox of LListElement2 wrappers and a plain selected element in step. The combo's
 * model is exposed as a BeanValue; when the model changes, the element of its selected wrapper is
 * copied into selectedItem. A user selection reaches selectedItem through an item listener, and a
 * write to selectedItem selects the first wrapper that holds an equal element. ModelBuilder fills
 * a DefaultComboBoxModel that can be given to the model value.
 */
package org.fenvalio.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Objects;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.fenvalio.BeanValue;
import org.fenvalio.GenericValue;
import org.fenvalio.ReadableValue;
import org.fenvalio.Value;
import org.fenvalio.ValueEvent;
import org.fenvalio.ValueListener;

public class LComboBox<E> extends LComponent<JComboBox<LListElement2<E>>>
{
    /**
     * Holds the unwrapped element, not the LListElement2 wrapper shown in the combo.
     */
    private final Value<E> selectedItem = new GenericValue<>();
    private final Value<ComboBoxModel<LListElement2<E>>> model;
    
    public LComboBox()
    {
        this(new JComboBox<LListElement2<E>>());
    }
    
    public LComboBox(JComboBox<LListElement2<E>> comboBox)
    {
        super(comboBox);
        this.model = new BeanValue<>(comboBox, "model");
        this.model.addAndInitializeValueListener(new ValueListener<ComboBoxModel<LListElement2<E>>>()
        {
            @Override
            public void contentChanged(ValueEvent<ComboBoxModel<LListElement2<E>>> valueEvent)
            {
                final ComboBoxModel<LListElement2<E>> model = valueEvent.newContent();
                // A null model, or a model with nothing selected, leaves selectedItem unchanged.
                if(model != null)
                {
                    final LListElement2<E> selectedItem = (LListElement2<E>) model.getSelectedItem();
                    if(selectedItem != null)
                    {
                        selectedItem().set(selectedItem.getElement());
                    }
                }
            }
        });
        comboBox.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // Each change of selection fires a DESELECTED event for the old item and a
                // SELECTED event for the new one; only the SELECTED event is passed on.
                if(e.getStateChange() == ItemEvent.SELECTED)
                {
                    LListElement2<E> selectedElement = (LListElement2<E>) e.getItem();
                    selectedItem.set(selectedElement.getElement());
                }
            }
        });
        this.selectedItem.addValueListener(new ValueListener<E>()
        {
            @Override
            public void contentChanged(ValueEvent<E> valueEvent)
            {
                setSelectedItem(valueEvent.newContent());
            }
        });
    }
    
    private void setSelectedItem(E e)
    {
        // Searches the current model in order, comparing with Objects.equals, so a null value
        // matches a wrapper whose element is null; with no match or no model, the combo's
        // selection stays as it was.
        ComboBoxModel<LListElement2<E>> model = this.model().get();
        if(model != null)
        {
            int len = model.getSize();
            for(int i = 0; i < len; i++)
            {
                final LListElement2<E> element = model.getElementAt(i);
                if(Objects.equals(element.getElement(), e))
                {
                    component().setSelectedItem(element);
                    return;
                }
            }
        }
    }

    /**
     * Zwraca model z możliwymi wartościami komponentu.
     *
     * @return model z możliwymi wartościami komponentu
     */
    public Value<ComboBoxModel<LListElement2<E>>> model()
    {
        return model;
    }

    /**
     * Zwraca aktualnie wybraną wartość spośród elementów modelu
     * {@link #model()}
     *
     * @return aktualnie wybrana wartość
     */
    public Value<E> selectedItem()
    {
        return selectedItem;
    }

    public static class ModelBuilder<E>
    {
        DefaultComboBoxModel<LListElement2<E>> model = new DefaultComboBoxModel<>();

        public ModelBuilder<E> add(LListElement2<E> element)
        {
            model.addElement(element);
            return this;
        }

        public ModelBuilder<E> add(E element, ReadableValue<String> name)
        {
            return add(new LListElement2<>(element, name));
        }
        
        public ModelBuilder<E> add(E element, String name)
        {
            return add(element, new GenericValue<>(name));
        }
        

        public ModelBuilder<E> add(E element)
        {
            // The display name is the element's string form, so add(42) names the entry "42" and a
            // null element is named "null".
            return add(element, ""+element);
        }

        public ComboBoxModel<LListElement2<E>> build()
        {
            // Returns the builder's own model, not a copy, so calling add after build still
            // changes it.
            return model;
        }
    }

    public static <E> ModelBuilder<E> newModelBuilder()
    {
        return new ModelBuilder<>();
    }

}
