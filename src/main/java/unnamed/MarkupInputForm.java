/*
 * Numeric text input limited to 1 to 9 characters, so a parsed amount stays within int range.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Numeric amount input of 1 to 9 digits.
 */
public class MarkupInputForm extends TextInputForm {
    public MarkupInputForm(UiCallback callback, String leftAction, String rightAction) {
        super(callback, TextField.NUMERIC, 1, 9, leftAction, rightAction);
    }

    Object asObject() {
        return this;
    }
}
