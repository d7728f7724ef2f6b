/*
 * Checks container, window and frame values against real components. Size, location and visibility
 * are learned from component events posted to the event queue, so the tests flush the queue before
 * reading them. Preferred size and the frame title are reported at once. The window test opens
 * real windows, so it needs a display.
 */
package org.fenvalio.swing;

import static org.fenvalio.swing.TestSupport.flush;
import static org.fenvalio.swing.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;

import org.junit.jupiter.api.Test;

class ContainerTest
{
    @Test
    void panelSizeLocationAndVisibilityReachTheirValues() throws Exception
    {
        JPanel panel = new JPanel();
        LContainer<JPanel> wrapper = new LContainer<>(panel);
        // The write reaches the panel at once.
        wrapper.size().set(new Dimension(120, 40));
        assertEquals(new Dimension(120, 40), panel.getSize());
        // Dispatches the events from that resize before recording starts, so they do not land in
        // sizes.
        flush();
        List<Dimension> sizes = record(wrapper.size());
        List<Point> locations = record(wrapper.location());
        List<Boolean> visible = record(wrapper.visible());

        panel.setSize(50, 60);
        panel.setLocation(7, 8);
        panel.setVisible(false);
        // AWT posts component events to the event queue, so the values only see them after this
        // flush.
        flush();
        // Each change is reported once.
        assertEquals(Arrays.asList(new Dimension(50, 60)), sizes);
        assertEquals(Arrays.asList(new Point(7, 8)), locations);
        assertEquals(Arrays.asList(false), visible);

        List<Dimension> preferred = record(wrapper.preferredSize());
        wrapper.preferredSize().set(new Dimension(10, 10));
        assertEquals(new Dimension(10, 10), panel.getPreferredSize());
        panel.setPreferredSize(new Dimension(20, 20));
        // Preferred size events arrive at once, with no flush, both for the wrapper's write and
        // for the direct set.
        assertEquals(Arrays.asList(new Dimension(10, 10), new Dimension(20, 20)), preferred);
    }

    @Test
    void windowAndFrameAreShownAndFollowTheirLocation() throws Exception
    {
        JFrame frame = new JFrame();
        // The same steps run for a plain window and a frame, and each one is disposed in finally
        // even if an assertion fails.
        for(LWindow<?> wrapper : Arrays.asList(new LWindow<>(new JWindow()), new LFrame(frame)))
        {
            try
            {
                wrapper.component().setSize(100, 80);
                wrapper.visible().set(true);
                assertTrue(wrapper.component().isShowing());
                // Lets the window system place the new window before it is moved.
                Thread.sleep(500);
                flush();
                List<Point> locations = record(wrapper.location());
                wrapper.component().setLocation(30, 20);
                // A shown window learns of its move from the window system, later.
                for(int i = 0; i < 100 && !locations.contains(new Point(30, 20)); i++)
                {
                    Thread.sleep(50);
                    flush();
                }
                // The loop gives up after 100 waits of 50 ms, about five seconds, and the message
                // lists the moves that were seen.
                assertTrue(locations.contains(new Point(30, 20)), "moves seen: " + locations);
            } finally
            {
                wrapper.component().dispose();
            }
        }
    }

    @Test
    void frameTitleFollowsTheFrameBothWays()
    {
        JFrame frame = new JFrame();
        LFrame wrapper = new LFrame(frame);
        wrapper.title().set("Hello");
        assertEquals("Hello", frame.getTitle());
        // Recording starts after the set, so only the direct change to "Bye" is expected.
        List<String> titles = record(wrapper.title());
        frame.setTitle("Bye");
        assertEquals(Arrays.asList("Bye"), titles);
        frame.dispose();
    }
}
