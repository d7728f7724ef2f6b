/*
 * Checks the combo wrappers against real JComboBox instances. LComboBox shows each entry's name
 * and exposes the wrapped element as its selection, and LComboBox2 mirrors a plain item both ways.
 * Both models keep their selected() value and a combo's selection in step until that combo takes
 * another model. The combos are driven directly, and what each entry shows is read from its
 * renderer.
 */
package org.fenvalio.swing;

import static org.fenvalio.swing.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.RepaintManager;

import org.fenvalio.GenericValue;
import org.fenvalio.Value;
import org.junit.jupiter.api.Test;

class ComboBoxTest
{
    /** The text that the combo's renderer shows for entry i. */
    private static String shown(JComboBox<?> box, int i)
    {
        // The cast lets the item at i be passed to the renderer, which the wildcard type would not
        // accept.
        @SuppressWarnings("unchecked")
        JComboBox<Object> combo = (JComboBox<Object>) box;
        // Asks for the cell as a fresh list would draw it, unselected and unfocused. The cast
        // assumes the combo's default renderer, which is a label.
        return ((JLabel) combo.getRenderer().getListCellRendererComponent(new JList<>(), combo.getItemAt(i), i, false, false)).getText();
    }

    @Test
    void comboBoxShowsNamesAndSelectsElements()
    {
        LComboBox<Integer> combo = new LComboBox<>();
        // Entry 2 has no name, and the test expects it to show "2", the element's own text.
        // Element 1, the first entry, starts selected.
        combo.model().set(LComboBox.<Integer>newModelBuilder().add(1, "one").add(2).build());
        JComboBox<LListElement2<Integer>> box = combo.component();
        assertEquals("one", shown(box, 0));
        assertEquals("2", shown(box, 1));
        assertEquals(1, combo.selectedItem().get());

        combo.selectedItem().set(2);
        assertEquals(1, box.getSelectedIndex());
        box.setSelectedIndex(0);
        assertEquals(1, combo.selectedItem().get());
        // No entry holds 3, so the combo is expected to stay on its current entry, index 0.
        combo.selectedItem().set(3);
        assertEquals(0, box.getSelectedIndex());

        // A combo that already holds a model starts with its selection.
        assertEquals(2, new LComboBox<>(new JComboBox<>(LComboBox.<Integer>newModelBuilder().add(2).build())).selectedItem().get());
    }

    @Test
    void comboBox2MirrorsTheSelectedItemBothWays()
    {
        JComboBox<String> box = new JComboBox<>(new String[] {"a", "b"});
        LComboBox2<String> combo = new LComboBox2<>(box);
        assertEquals("a", combo.selected().get());
        combo.selected().set("b");
        assertEquals("b", box.getSelectedItem());
        // Recording starts after the set, so seen only holds changes made on the combo itself.
        List<String> seen = record(combo.selected());
        box.setSelectedIndex(0);
        assertEquals("a", combo.selected().get());
        assertEquals("a", seen.get(seen.size() - 1));
    }

    /** Both models: selected() and the combo select each other until the combo drops the model. */
    private static <W> void selectsBothWaysWhileHeld(DefaultComboBoxModel<W> model, Value<Integer> selected)
    {
        JComboBox<W> box = new JComboBox<>(model);
        // Element 2 is the model's second entry, index 1.
        selected.set(2);
        assertEquals(1, box.getSelectedIndex());
        box.setSelectedIndex(0);
        assertEquals(1, selected.get());

        W second = model.getElementAt(1);
        // After the combo takes a fresh model, the old model must stop following it. Adding the
        // old second element to the empty new model selects it in the combo, yet selected has to
        // stay 1.
        box.setModel(new DefaultComboBoxModel<>());
        box.addItem(second);
        assertEquals(1, selected.get());
    }

    @Test
    void comboBoxModelSelectsWrappersAndShowsRenamedElements()
    {
        Value<String> name = new GenericValue<>("one");
        LComboBoxModel<Integer> model = new LComboBoxModel<>(new LListElement<>(1, name), new LListElement<>(2, new GenericValue<>("two")));
        selectsBothWaysWhileHeld(model, model.selected());

        JComboBox<LListElement<Integer>> box = new JComboBox<>(model);
        List<JComponent> repainted = new CopyOnWriteArrayList<>();
        // Swaps in a repaint manager that records each component marked for repainting. The
        // finally block resets the current manager, so later code gets a default manager again.
        RepaintManager.setCurrentManager(new RepaintManager()
        {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
            {
                repainted.add(c);
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        try
        {
            name.set("uno");
        } finally
        {
            RepaintManager.setCurrentManager(null);
        }
        // The rename must repaint box, the combo that now holds the model, and not only the combo
        // used earlier by the helper.
        assertTrue(repainted.contains(box));
        // The renderer shows toString, the name's current content, so the new name appears.
        assertEquals("uno", shown(box, 0));
    }

    @Test
    void comboBoxModel2SelectsWrappers()
    {
        LComboBoxModel2<Integer> model = new LComboBoxModel2<>(new LListElement2<>(1, new GenericValue<>("one")),
                new LListElement2<>(2, new GenericValue<>("two")));
        // Runs the same checks for the model of plain elements, which have no combo to repaint.
        selectsBothWaysWhileHeld(model, model.selected());
    }
}
