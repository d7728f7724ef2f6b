/*
 * Checks that the chooser's int-coded settings appear as the wrapper's enum values, converted both
 * ways. A write of an enum sets the matching int constant, and a change made directly on the
 * chooser reads and reports as the matching enum.
 */
package org.fenvalio.swing;

import static org.fenvalio.swing.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;

import org.fenvalio.swing.LFileChooser.DialogType;
import org.fenvalio.swing.LFileChooser.SelectionMode;
import org.junit.jupiter.api.Test;

class LFileChooserTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets its own wrapper and chooser.
     */
    private final LFileChooser wrapper = new LFileChooser();
    private final JFileChooser chooser = wrapper.component();

    @Test
    void fileSelectionModeIsConvertedBothWays()
    {
        List<SelectionMode> seen = record(wrapper.fileSelectionMode());
        wrapper.fileSelectionMode().set(SelectionMode.DIRECTORIES_ONLY);
        assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
        chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        assertEquals(SelectionMode.FILES_AND_DIRECTORIES, wrapper.fileSelectionMode().get());
        // Both the wrapper's write and the direct change are reported, in that order.
        assertEquals(Arrays.asList(SelectionMode.DIRECTORIES_ONLY, SelectionMode.FILES_AND_DIRECTORIES), seen);
    }

    @Test
    void dialogTypeIsConvertedBothWays()
    {
        List<DialogType> seen = record(wrapper.dialogType());
        wrapper.dialogType().set(DialogType.SAVE);
        assertEquals(JFileChooser.SAVE_DIALOG, chooser.getDialogType());
        chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
        assertEquals(DialogType.CUSTOM, wrapper.dialogType().get());
        // The direct CUSTOM_DIALOG setting is reported as CUSTOM, after the wrapper's SAVE.
        assertEquals(Arrays.asList(DialogType.SAVE, DialogType.CUSTOM), seen);
    }
}
