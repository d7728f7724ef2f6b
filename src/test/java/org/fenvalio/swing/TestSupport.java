package org.fenvalio.swing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.fenvalio.ReadableValue;

final class TestSupport
{
    private TestSupport()
    {
    }

    /** The new contents of the value's events, in order; safe to read while the EDT adds. */
    static <T> List<T> record(ReadableValue<T> value)
    {
        List<T> contents = new CopyOnWriteArrayList<>();
        value.addValueListener(event -> contents.add(event.newContent()));
        return contents;
    }

    /** Lets the event queue dispatch everything posted so far. */
    static void flush() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {});
    }
}
