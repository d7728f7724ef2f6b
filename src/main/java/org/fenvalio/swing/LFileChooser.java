/*
 * Wraps a JFileChooser and exposes its file-selection mode and dialog type as enum values. Each is
 * a BeanValue over the chooser's int property, converted to the enum by a converter that maps each
 * enum constant to its JFileChooser int and maps ints back by search. Both values are built on
 * first request and reused afterwards.
 */
package org.fenvalio.swing;

import javax.swing.JFileChooser;

import org.fenvalio.BeanValue;
import org.fenvalio.BiDiConverter;
import org.fenvalio.Value;
import org.fenvalio.Values;

public class LFileChooser extends LComponent<JFileChooser>
{
    /**
     * Each constant carries the matching JFileChooser int, which the converter below reads.
     */
    public enum SelectionMode
    {
        FILES_ONLY(JFileChooser.FILES_ONLY),
        DIRECTORIES_ONLY(JFileChooser.DIRECTORIES_ONLY),
        FILES_AND_DIRECTORIES(JFileChooser.FILES_AND_DIRECTORIES);
        private final int mode;

        private SelectionMode(int mode)
        {
            this.mode = mode;
        }
    }
    
    public enum DialogType
    {
        OPEN(JFileChooser.OPEN_DIALOG), SAVE(JFileChooser.SAVE_DIALOG), CUSTOM(JFileChooser.CUSTOM_DIALOG);
        private final int type;

        private DialogType(int type)
        {
            this.type = type;
        }
    }
    private static final BiDiConverter<Integer, SelectionMode> SELECTION_MODE_BI_DI_CONVERTER = new BiDiConverter<Integer, LFileChooser.SelectionMode>()
    {
        @Override
        public Integer targetToSource(SelectionMode selectionMode)
        {
            return selectionMode.mode;
        }

        @Override
        public SelectionMode sourceToTarget(Integer integer)
        {
            // Scans the constants for an equal int; for example, 2 gives FILES_AND_DIRECTORIES,
            // and any int that no constant holds falls back to FILES_ONLY.
            for (SelectionMode selectionMode : SelectionMode.values())
            {
                if (selectionMode.mode == integer.intValue())
                {
                    return selectionMode;
                }
            }
            return SelectionMode.FILES_ONLY;
        }
    };
    
    private static final BiDiConverter<Integer, DialogType> DIALOG_TYPE_BI_DI_CONVERTER = new BiDiConverter<Integer, LFileChooser.DialogType>()
    {
        @Override
        public Integer targetToSource(DialogType dialogType)
        {
            return dialogType.type;
        }

        @Override
        public DialogType sourceToTarget(Integer integer)
        {
            for (DialogType dialogType : DialogType.values())
            {
                if (dialogType.type == integer.intValue())
                {
                    return dialogType;
                }
            }
            // An int that matches no dialog type, such as 7, comes back as OPEN.
            return DialogType.OPEN;
        }
    };
    
    private Value<SelectionMode> fileSelectionMode;
    private Value<DialogType> dialogType;

    public LFileChooser()
    {
        super(new JFileChooser());
    }

    public LFileChooser(JFileChooser fileChooser)
    {
        super(fileChooser);
    }

    public Value<SelectionMode> fileSelectionMode()
    {
        if (this.fileSelectionMode == null)
        {
            // The second string matches the name of the property-change event that JFileChooser
            // fires when the selection mode changes.
            this.fileSelectionMode = Values.convert(new BeanValue<>(component(), "fileSelectionMode", "fileSelectionChanged"), SELECTION_MODE_BI_DI_CONVERTER);
        }
        return this.fileSelectionMode;
    }

    public Value<DialogType> dialogType()
    {
        if (this.dialogType == null)
        {
            // Here too, the second string is the event name JFileChooser uses for dialog-type
            // changes.
            this.dialogType = Values.convert(new BeanValue<>(component(), "dialogType", "DialogTypeChangedProperty"), DIALOG_TYPE_BI_DI_CONVERTER);
        }
        return this.dialogType;
    }
}
