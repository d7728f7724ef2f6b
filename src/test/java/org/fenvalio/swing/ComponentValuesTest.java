/*
 * Checks the value wrappers around single Swing objects. Each value must write through to its
 * button, action or document, and must also report changes made directly on that object, so the
 * recorded lists hold both kinds in order. The tests also cover an action listener that sets a
 * value on each click, and a document that cannot be read, which must log a warning and read as
 * empty text.
 */
package org.fenvalio.swing;

import static org.fenvalio.swing.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.KeyStroke;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.fenvalio.GenericValue;
import org.fenvalio.Value;
import org.junit.jupiter.api.Test;

class ComponentValuesTest
{
    @Test
    void componentEnabledAndToolTipFollowTheButtonBothWays()
    {
        JButton button = new JButton();
        LComponent<JButton> wrapper = new LComponent<>(button);
        // Recording starts before any change, so each list holds every event in order.
        List<Boolean> enabled = record(wrapper.enabled());
        List<String> tips = record(wrapper.toolTipText());

        wrapper.enabled().set(false);
        assertFalse(button.isEnabled());
        button.setEnabled(true);
        wrapper.toolTipText().set("hint");
        assertEquals("hint", button.getToolTipText());
        button.setToolTipText("x");

        // Exactly one event per change: false from the wrapper's write, then true from the direct
        // setEnabled. A write through the wrapper is never reported twice.
        assertEquals(Arrays.asList(false, true), enabled);
        assertEquals(Arrays.asList("hint", "x"), tips);
    }

    @Test
    void buttonTextIconAndSelectionFollowTheCheckBox()
    {
        JCheckBox box = new JCheckBox("a");
        LButton<JCheckBox> wrapper = new LButton<>(box);
        List<String> texts = record(wrapper.text());
        List<Icon> icons = record(wrapper.icon());
        Icon icon = new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));

        wrapper.text().set("b");
        box.setText("c");
        wrapper.icon().set(icon);
        assertSame(icon, box.getIcon());
        box.setIcon(null);
        assertEquals(Arrays.asList("b", "c"), texts);
        // Clearing the icon directly is reported with null as the new content.
        assertEquals(Arrays.asList(icon, null), icons);

        wrapper.selected().set(true);
        assertTrue(box.isSelected());
        // This list starts after the set, so it only holds the change caused by the click.
        List<Boolean> selected = record(wrapper.selected());
        // doClick toggles the check box from selected to unselected.
        box.doClick();
        assertFalse(wrapper.selected().get());
        assertEquals(false, selected.get(selected.size() - 1));
    }

    @Test
    void actionPropertiesReadTheActionAndWriteThroughPutValue()
    {
        Action action = new AbstractAction("a")
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            }
        };
        LAction wrapper = new LAction(action);
        List<String> names = record(wrapper.name());
        List<Boolean> enabled = record(wrapper.enabled());

        action.putValue(Action.NAME, "x");
        action.setEnabled(false);
        wrapper.name().set("y");
        assertEquals("y", action.getValue(Action.NAME));
        // "x" comes from the direct putValue and "y" from the wrapper's write, in that order.
        assertEquals(Arrays.asList("x", "y"), names);
        // Only setEnabled changed the enabled state, so it holds a single false.
        assertEquals(Arrays.asList(false), enabled);
        assertFalse(wrapper.enabled().get());

        KeyStroke save = KeyStroke.getKeyStroke("control S");
        // The accelerator and short description are written under the action's standard keys, as
        // the checks below confirm.
        wrapper.accelerator().set(save);
        wrapper.shortDescription().set("short");
        action.putValue(Action.SELECTED_KEY, true);
        assertSame(save, action.getValue(Action.ACCELERATOR_KEY));
        assertEquals("short", action.getValue(Action.SHORT_DESCRIPTION));
        // selected reads SELECTED_KEY, which was put straight on the action.
        assertTrue(wrapper.selected().get());
    }

    @Test
    void actionListenerSetsItsValueOnEachClick()
    {
        JButton button = new JButton();
        Value<String> value = new GenericValue<>("a");
        // Each click replaces the value's content "a" with "b".
        button.addActionListener(new LActionListener<>(value, "b"));
        button.doClick();
        assertEquals("b", value.get());
    }

    @Test
    void documentTextIsReplacedWholeAndEachEditReportsTheFullText() throws Exception
    {
        PlainDocument document = new PlainDocument();
        document.insertString(0, "old", null);
        Value<String> text = new LDocument(document).text();
        // The document already holds "old", but recording starts here, so seen only gets the set
        // and the later edit.
        List<String> seen = record(text);

        // set replaces the whole text instead of inserting into it.
        text.set("hello");
        assertEquals("hello", document.getText(0, document.getLength()));
        document.insertString(5, "!", null);
        // Inserting "!" is reported as the full text "hello!", not as the inserted piece.
        assertEquals(Arrays.asList("hello", "hello!"), seen);
    }

    @Test
    void failedDocumentReadIsLoggedAndGivesEmptyText()
    {
        // getText always throws, so every read of this document fails.
        PlainDocument document = new PlainDocument()
        {
            @Override
            public String getText(int offset, int length) throws BadLocationException
            {
                throw new BadLocationException("unreadable", offset);
            }
        };
        List<LogRecord> records = new ArrayList<>();
        // A warning logged under any class name below "org.fenvalio" reaches this logger's
        // handlers through the java.util.logging hierarchy. The finally block removes the handler
        // so it does not stay on the shared logger.
        Logger logger = Logger.getLogger("org.fenvalio");
        Handler handler = new Handler()
        {
            @Override
            public void publish(LogRecord record)
            {
                records.add(record);
            }

            @Override
            public void flush()
            {
            }

            @Override
            public void close()
            {
            }
        };
        logger.addHandler(handler);
        try
        {
            // The failed read must give "" instead of throwing.
            assertEquals("", new LDocument(document).text().get());
        } finally
        {
            logger.removeHandler(handler);
        }
        // If nothing was logged, records.get(0) throws and the test fails.
        assertEquals(Level.WARNING, records.get(0).getLevel());
        assertInstanceOf(BadLocationException.class, records.get(0).getThrown());
    }
}
