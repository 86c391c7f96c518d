package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Free-text input of 1 to 160 characters, the length of one SMS.
 */
public class ComplaintInputForm extends TextInputForm {
    /**
     * Any characters are allowed. The whole text becomes the SMS body unchanged.
     */
    public ComplaintInputForm(UiCallback callback, String leftAction, String rightAction) {
        super(callback, TextField.ANY, 1, 160, leftAction, rightAction);
    }

    Object asObject() {
        return this;
    }
}
