/*
 * Exposes the full text of a Swing Document as a Value. The inner Text listens to the document,
 * reads the whole text on each get, replaces all of it on each write, and reports inserts and
 * removals as value events.
 */
package org.fenvalio.swing;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.fenvalio.AbstractValue;
import org.fenvalio.Value;
import org.fenvalio.logging.LoggerManager;

public class LDocument
{
    private final Document document;
    private Text text;

    public LDocument(Document document)
    {
        this.document = document;
    }

    public Value<String> text()
    {
        if (this.text == null)
        {
            this.text = new Text();
        }
        return this.text;
    }

    private class Text extends AbstractValue<String> implements DocumentListener
    {
        public Text()
        {
            document.addDocumentListener(this);
        }

        @Override
        protected void setContent(String content)
        {
            // Without detaching, the remove and the insert would each fire an event, and the first
            // would report an empty text.
            document.removeDocumentListener(this);

            try
            {
                document.remove(0, document.getLength());
                document.insertString(0, content, null);
            } catch (BadLocationException e)
            {
                LoggerManager.getLogger().warning(getClass(), "error setting value", e);
            }
            document.addDocumentListener(this);
        }

        @Override
        public String get()
        {
            try
            {
                return document.getText(0, document.getLength());
            } catch (BadLocationException e)
            {
                LoggerManager.getLogger().warning(getClass(), "error getting value", e);
                // A failed read is logged and reported as an empty string instead of being thrown.
                return "";
            }
        }

        private void fireEvent()
        {
            // The old text is not kept, so events carry null as the old content and the text read
            // after the change as the new content.
            fireValueEvent(null, get());
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            fireEvent();
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            fireEvent();
        }

        /**
         * Attribute-only changes leave the text as it is, so no event is fired.
         */
        @Override
        public void changedUpdate(DocumentEvent e)
        {
        }
    }
}
