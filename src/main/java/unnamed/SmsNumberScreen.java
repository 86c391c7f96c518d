/*
 * Collects a phone number, a PIN and an SMS centre, then starts SmsNumberSender on a background
 * thread behind the shared progress form. onResult matches values by form identity and advances
 * step before the base class sees them. The centre comes from a SendConfirmForm held as centreForm
 * and is stored in smsCentre. Helper classes read the values through the static accessors, and
 * countDownAndRefresh opens the admin menu.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 is phoneForm, 1 pinForm,
 * 2 centreForm, and 3 the progress form while the send thread runs.
 */
public class SmsNumberScreen extends BaseScreen {

    private SmsNumberScreen self = null;
    private String pin;
    private String smsCentre;
    private String phoneNumber;
    private ConfirmForm centreForm;
    private TextInputForm phoneForm;
    private TextInputForm pinForm;
    private ProgressForm progressForm;

    public SmsNumberScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * Unmatched sources go straight to super.onResult with step unchanged.
     */
    public void onResult(Object source, Object value) {
        if (source == phoneForm) {
            phoneNumber = (String) value;
            step++;
        } else if (source == pinForm) {
            pin = (String) value;
            step++;
        } else if (source == centreForm) {
            smsCentre = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (phoneForm == null) {
                    phoneForm = new PhoneInputForm(this, "Kembali", "Berikut");
                    // The label is set only on first creation, so it persists across reuse and
                    // reset.
                    phoneForm.setLabel("Masukkan Nomor");
                }
                form = phoneForm;

                break;
            case 1:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 2:
                if (centreForm == null) {
                    // This form's value is the chosen SMS centre, which onResult stores in
                    // smsCentre.
                    centreForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = centreForm;
                break;
            case 3:
                progressForm = ProgressForm.getInstance();
                // Replaces the shared progress form's cancel callback; each entry into state 3
                // starts another SmsNumberSender thread.
                progressForm.setCancelCallback(new SmsCancelCallback(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new SmsNumberSender(this)).start();
                form = progressForm;
                break;

        }
        return form;
    }

    /**
     * Clears the values and form contents, keeping the form objects and phoneForm's label for the
     * next run.
     */
    public void reset() {
        step = 0;
        phoneNumber = null;
        pin = null;
        smsCentre = null;
        if (centreForm != null) {
            centreForm.clear();
        }
        if (phoneForm != null) {
            phoneForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
    }

    /**
     * Overrides the base version and goes straight to the admin menu.
     */
    public void countDownAndRefresh() {
        midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(SmsNumberScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(SmsNumberScreen screen) {
        return screen.progressForm;
    }

    static String getPhoneNumber(SmsNumberScreen screen) {
        return screen.phoneNumber;
    }

    static String getPin(SmsNumberScreen screen) {
        return screen.pin;
    }

    static String getSmsCentre(SmsNumberScreen screen) {
        return screen.smsCentre;
    }

    static SmsNumberScreen getSelf(SmsNumberScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(SmsNumberScreen screen) {
        return screen.midlet;
    }
}
