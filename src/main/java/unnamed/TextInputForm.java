/*
 * A press of the right command has one of three outcomes for the owning UiCallback: a length
 * alert, a minimum-value alert, or onResult with the text. The left command becomes onCancel.
 * Screens tell their forms apart by the object asObject returns. Once a minimum value is set, it
 * stays in force for every later press.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form with one text field. The left command cancels; the right one hands the text to the callback
 * once it has at least minLength characters and, where a minimum value is set, is not below it.
 */
public class TextInputForm extends Form implements CommandListener {
    private final UiCallback callback;
    private final TextField textField;
    /**
     * This is an inclusive lower bound on the text length; the upper bound is the maxLength given
     * to the TextField.
     */
    private final int minLength;
    /**
     * Once setMinimumValue sets this to true it stays true, because clear does not touch it.
     */
    private boolean hasMinimumValue = false;
    private int minimumValue;
    private final Command leftCommand;
    private final Command rightCommand;

    public TextInputForm(UiCallback callback, int constraints, int minLength, int maxLength, String leftAction, String rightAction) {
        super("");
        this.callback = callback;
        this.minLength = minLength;
        // The field starts with an empty label and empty text; setHint fills in the label later.
        textField = new TextField("", "", maxLength, constraints);
        append(textField);
        // commandAction tells the two commands apart by identity, not by their BACK and OK types.
        leftCommand = new Command(leftAction, Command.BACK, 0);
        rightCommand = new Command(rightAction, Command.OK, 0);
        addCommand(leftCommand);
        addCommand(rightCommand);
        setCommandListener(this);
    }

    /**
     * This is the source passed to the callback; screens compare it with == against their form
     * fields.
     */
    Object asObject() {
        return this;
    }

    public void setHint(String hint) {
        textField.setLabel(hint);
    }

    /**
     * Sets the form's title, whereas setHint sets the field's label.
     */
    public void setLabel(String label) {
        setTitle(label);
    }

    public void clear() {
        textField.setString("");
    }

    public void setMinimumValue(int minimumValue) {
        this.hasMinimumValue = true;
        this.minimumValue = minimumValue;
    }

    public void commandAction(Command c, Displayable d) {
        if (c == leftCommand) {
            callback.onCancel(asObject());
        } else if (c == rightCommand) {
            String text = textField.getString();
            // Length is checked first, so empty text never reaches parseInt. For example, with
            // minLength 4 the text "123" has length 3 < 4, which gives the alert "Isi minimal 4
            // karakter" and no result.
            if (text.length() < minLength) {
                callback.showInfoAlert("Isi minimal " + minLength + " karakter");
            } else if (hasMinimumValue && Integer.parseInt(text) < minimumValue) {
                callback.showInfoAlert("Nilai minimal " + minimumValue);
            } else {
                callback.onResult(asObject(), text);
            }
        }
    }
}
