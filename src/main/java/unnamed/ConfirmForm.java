package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Form with one exclusive choice; the ok command hands the chosen entry's getCentre value to the
 * callback, the back command cancels.
 */
public class ConfirmForm extends Form implements CommandListener {
    private final UiCallback callback;
    private final ChoiceGroup choiceGroup;
    private final Command backCommand;
    private final Command okCommand;

    public ConfirmForm(UiCallback callback, String backButton, String okButton) {
        super("");
        this.callback = callback;
        choiceGroup = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);
        append(choiceGroup);
        backCommand = new Command(backButton, Command.BACK, 0);
        okCommand = new Command(okButton, Command.OK, 0);
        addCommand(backCommand);
        addCommand(okCommand);
        setCommandListener(this);
    }

    /**
     * Subclasses return themselves, and the callback compares this against its forms to know the
     * source.
     */
    Object asObject() {
        return this;
    }

    /**
     * The value of the entry at index: its text.
     */
    Object getCentre(int index) {
        return choiceGroup.getString(index);
    }

    /**
     * Replaces every entry. In an exclusive group the first entry appended becomes the selected
     * one.
     */
    public void setItems(String[] items) {
        choiceGroup.deleteAll();
        for (int i = 0; i < items.length; i++) {
            choiceGroup.append(items[i], null);
        }
    }

    public void setLabel(String label) {
        setTitle(label);
    }

    /**
     * Selects the first entry again; the entries stay.
     */
    public void clear() {
        // An empty group has no index 0 to select.
        if (choiceGroup.size() > 0) {
            choiceGroup.setSelectedIndex(0, true);
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            callback.onCancel(asObject());
        } else if (c == okCommand) {
            // At least one entry is expected. With none, the selected index is -1.
            callback.onResult(asObject(), getCentre(choiceGroup.getSelectedIndex()));
        }
    }
}
