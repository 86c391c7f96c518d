/*
 * Text input form that accepts any characters and has a downline-ID hint preset. Callers can
 * replace the hint, as RegistrationScreen does for name and city.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

public class DownlineIdForm extends TextInputForm {
    public DownlineIdForm(UiCallback callback, String leftAction, String rightAction) {
        super(callback, TextField.ANY, 2, 20, leftAction, rightAction);
        super.setHint("Masukkan ID Downline");
    }

    Object asObject() {
        return this;
    }
}
