/*
 * Phone number input of 10 to 15 characters whose hint is set once, when the form is built.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Phone number input of 10 to 15 characters.
 */
public class PhoneInputForm extends TextInputForm {
    public PhoneInputForm(UiCallback callback, String leftAction, String rightAction) {
        super(callback, TextField.PHONENUMBER, 10, 15, leftAction, rightAction);
        super.setHint("Masukkan Nomor HP");
    }

    Object asObject() {
        return this;
    }
}
