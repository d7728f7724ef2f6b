/*
 * Sets a fixed value on a Value each time an action fires; for example, when created with "b",
 * every click of its button sets the value to "b".
 */
package org.fenvalio.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.fenvalio.Value;

public class LActionListener<T> implements ActionListener
{
    private final Value<T> toBeNotified;
    private final T toNotify;

    public LActionListener(Value<T> toBeNotified, T toNotify)
    {
        this.toBeNotified = toBeNotified;
        this.toNotify = toNotify;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        this.toBeNotified.set(this.toNotify);
    }
}
