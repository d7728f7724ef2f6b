/*
 * Wraps a JFrame, whose title the decorated-window wrapper exposes.
 */
package org.fenvalio.swing;

import javax.swing.JFrame;

public class LFrame extends DecoratedWindow<JFrame>
{
    public LFrame(JFrame frame)
    {
        super(frame);
    }
}
