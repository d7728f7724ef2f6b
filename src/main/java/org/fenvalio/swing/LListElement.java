/*
 * A list element that knows the combo it is shown in, once LComboBoxModel hands it over, and
 * repaints that combo when its name changes.
 */
package org.fenvalio.swing;

import javax.swing.JComboBox;

import org.fenvalio.ReadableValue;
import org.fenvalio.ValueEvent;
import org.fenvalio.ValueListener;

public class LListElement<T> extends LListElement2<T>
{
    private JComboBox<?> comboBox;

    public LListElement(T element, ReadableValue<String> name)
    {
        super(element, name);
        name.addValueListener(new ValueListener<String>()
        {
            @Override
            public void contentChanged(ValueEvent<String> valueEvent)
            {
                if(comboBox != null)
                {
                    comboBox.repaint();
                }
            }
        });
    }

    public void setComboBox(JComboBox<?> comboBox)
    {
        this.comboBox = comboBox;
    }
}
