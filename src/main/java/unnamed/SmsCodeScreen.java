/*
 * Takes a downline id, a PIN and an SMS centre, then starts SmsCodeSender on a background thread
 * behind the shared progress form. onResult matches each form result by identity, stores it, and
 * advances step before the base class handles it. The sender and SmsFormBackListener read the
 * collected values through the static accessors. countDownAndRefresh is overridden to show the
 * admin menu.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 is idForm, 1 pinForm, 2 the SendConfirmForm
 * value stored in confirmation, and 3 the progress form while SmsCodeSender runs.
 */
public class SmsCodeScreen extends BaseScreen {

    private SmsCodeScreen self = null;

    private String downlineId;
    private String pin;
    private String confirmation;

    private TextInputForm idForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public SmsCodeScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * A value from an unknown source reaches super.onResult without advancing step.
     */
    public void onResult(Object source, Object value) {
        if (source == idForm) {
            downlineId = (String) value;
            step++;
        } else if (source == pinForm) {
            pin = (String) value;
            step++;
        } else if (source == confirmForm) {
            confirmation = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    /**
     * States 0 to 2 each reuse one form, state 3 starts the send, and any other state gives null.
     */
    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (idForm == null) {
                    idForm = new DownlineIdForm(this, "Batal", "Berikut");
                }
                form = idForm;
                break;
            case 1:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 2:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 3:
                progressForm = ProgressForm.getInstance();
                // Installing this listener replaces any earlier cancel callback on the shared
                // progress form; on success it sends the user home.
                progressForm.setCancelCallback(new SmsFormBackListener(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // A new sender thread is started each time state 3 is built.
                new Thread(new SmsCodeSender(this)).start();
                form = progressForm;
                break;
        }
        return form;
    }

    /**
     * Returns step to the first form and clears the collected values; the forms are kept for
     * reuse.
     */
    public void reset() {
        step = 0;
        downlineId = null;
        pin = null;
        confirmation = null;
        if (idForm != null) {
            idForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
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

    static AstroMIDlet getMidlet(SmsCodeScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(SmsCodeScreen screen) {
        return screen.progressForm;
    }

    static String getDownlineId(SmsCodeScreen screen) {
        return screen.downlineId;
    }

    static String getPin(SmsCodeScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(SmsCodeScreen screen) {
        return screen.confirmation;
    }

    static SmsCodeScreen getSelf(SmsCodeScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(SmsCodeScreen screen) {
        return screen.midlet;
    }
}
