/*
 * Collects a PIN and a confirmation in two forms, advancing the inherited step once per result. At
 * state 2 it starts a StatusSender thread that reads both values back through the static
 * accessors. Forms are built once and kept, and reset clears their text.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Server info: PIN and confirmation, sent at step 2.
 */
public class StatusScreen extends BaseScreen {
    /**
     * Holds this for the cancel callback and the sender; getSelf hands it to sendSms as the last
     * argument.
     */
    private StatusScreen self = null;

    private String pin;
    private String confirmation;

    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public StatusScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    /**
     * Forms are matched by identity, so an unknown source leaves pin, confirmation and step
     * unchanged before super.onResult.
     */
    public void onResult(Object source, Object result) {
        if (source == pinForm) {
            pin = (String) result;
            step++;
        } else if (source == confirmForm) {
            confirmation = (String) result;
            step++;
        }
        super.onResult(source, result);
    }

    public Displayable createScreen(int state) {
        Form form = null;

        switch (state) {
            case 0:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Batal", "Berikut");
                }
                form = pinForm;
                break;
            case 1:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 2: // do send
                // Assigned before the thread starts because StatusSender reads it through
                // getProgressForm first. Each entry to this state makes a new progress form and a
                // new send.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new StatusCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new StatusSender(self)).start();
                form = progressForm;
                break;
        }

        // States outside 0 to 2 return null.
        return form;
    }

    public void reset() {
        this.step = 0;
        this.pin = null;
        this.confirmation = null;

        if (pinForm != null) {
            pinForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
    }

    /**
     * Leaves this screen for the midlet's admin menu.
     */
    public void countDownAndRefresh() {
        super.midlet.showAdminMenu();
    }

    /**
     * getMidlet and getAppMidlet return the same inherited midlet field.
     */
    static AstroMIDlet getMidlet(StatusScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(StatusScreen screen) {
        return screen.progressForm;
    }

    static String getPin(StatusScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(StatusScreen screen) {
        return screen.confirmation;
    }

    static StatusScreen getSelf(StatusScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(StatusScreen screen) {
        return screen.midlet;
    }
}
