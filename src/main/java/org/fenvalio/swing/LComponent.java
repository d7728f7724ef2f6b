/*
 * Adds lazily created enabled and tooltip values to the container wrapper: BeanValues over the
 * wrapped JComponent's "enabled" and "ToolTipText" properties. Each is built on its first call and
 * returned unchanged afterwards.
 */
package org.fenvalio.swing;

import javax.swing.JComponent;

import org.fenvalio.BeanValue;
import org.fenvalio.Value;

public class LComponent<T extends JComponent> extends LContainer<T>
{
    private Value<Boolean> enabled;
    private Value<String> toolTipText;

    public LComponent(T component)
    {
        super(component);
    }

    public Value<Boolean> enabled()
    {
        if(this.enabled == null)
        {
            this.enabled = new BeanValue<>(component(), "enabled");
        }
        return this.enabled;
    }

    public Value<String> toolTipText()
    {
        if(this.toolTipText == null)
        {
            this.toolTipText = new BeanValue<>(component(), "ToolTipText");
        }
        return this.toolTipText;
    }
    
}
