/*
 * Text input form for a PIN. It combines TextField.PASSWORD with NUMERIC so input is masked and
 * digit-only, and has its hint preset.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

public class PinForm extends TextInputForm {
    public PinForm(UiCallback callback, String leftAction, String rightAction) {
        super(callback, TextField.PASSWORD | TextField.NUMERIC, 4, 6, leftAction, rightAction);
        super.setHint("Masukkan PIN");

    }

    Object asObject() {
        return this;
    }
}
