/*
 * A short example: a window whose title follows a text field, a combo box shown in a label, and a
 * check box that switches a button's action on and off. Each value event is printed as one line.
 */
package org.fenvalio.example;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.fenvalio.GenericValue;
import org.fenvalio.Value;
import org.fenvalio.swing.LAction;
import org.fenvalio.swing.LActionListener;
import org.fenvalio.swing.LButton;
import org.fenvalio.swing.LComboBox;
import org.fenvalio.swing.LDocument;
import org.fenvalio.swing.LFrame;

public class Example
{
    public static void main(String[] args)
    {
        // show creates and wires Swing components, so it is queued to run on the event dispatch
        // thread instead of running on the main thread.
        SwingUtilities.invokeLater(Example::show);
    }

    private static void show()
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new FlowLayout());

        JTextField field = new JTextField(12);
        // title writes through to the frame's title, so setting it retitles the window.
        Value<String> title = new LFrame(frame).title();
        Value<String> text = new LDocument(field.getDocument()).text();
        print("title", title);
        // Each edit of the field sets the title to the field's whole text, and the print listener
        // already on title prints each of those changes.
        text.addValueListener(event -> title.set(event.newContent()));

        LComboBox<Integer> comboBox = new LComboBox<>();
        // The model holds 1, 2 and 3 shown as "one", "two" and "three". As the combo test expects,
        // the first entry ends up selected, so selectedItem starts at 1.
        comboBox.model().set(LComboBox.<Integer>newModelBuilder().add(1, "one").add(2, "two").add(3, "three").build());
        JLabel label = new JLabel();
        print("selectedItem", comboBox.selectedItem());
        // addAndInitializeValueListener calls the listener at once with the current selection, so
        // the label reads "Chosen: 1" before any choice is made. A plain addValueListener would
        // leave it empty until the first change.
        comboBox.selectedItem().addAndInitializeValueListener(event -> label.setText("Chosen: " + event.newContent()));

        JCheckBox checkBox = new JCheckBox("Enabled", true);
        LAction action = new LAction(new AbstractAction("Press")
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            }
        });
        Value<Boolean> enabled = action.enabled();
        print("enabled", enabled);
        // The check box starts selected, so the initializing call sets enabled to true right away.
        // After that each toggle enables or disables the action, and with it the button that is
        // built from the action.
        new LButton<>(checkBox).selected().addAndInitializeValueListener(event -> enabled.set(event.newContent()));
        JButton button = new JButton(action.getAction());
        Value<String> pressed = new GenericValue<>();
        print("pressed", pressed);
        // Each click sets pressed to "Press" through GenericValue.set, which fires on every call
        // even when the content is unchanged, so every press prints a line.
        button.addActionListener(new LActionListener<>(pressed, "Press"));

        frame.add(field);
        frame.add(comboBox.component());
        frame.add(label);
        frame.add(checkBox);
        frame.add(button);
        frame.pack();
        frame.setVisible(true);
    }

    private static <T> void print(String name, Value<T> value)
    {
        // Only the new content is printed, as "name: content"; the old content is dropped.
        value.addValueListener(event -> System.out.println(name + ": " + event.newContent()));
    }
}
