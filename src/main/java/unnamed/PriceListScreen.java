/*
 * Collects a PIN and a confirmation value in two form steps, then sends the request by SMS.
 * onResult stores each result and advances step, and createScreen returns the form for a step,
 * building it once. At step 2 it makes a new progress form with a PriceListCancelCallback and
 * starts a PriceListSender thread, which reads the values through the static accessors. reset
 * clears the values for the next request.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Price list: PIN and confirmation, sent at step 2.
 */
public class PriceListScreen extends BaseScreen {
    /**
     * Set to this in the constructor and passed to the callback and the sender.
     */
    private PriceListScreen self = null;

    private String pin;
    private String confirmation;

    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public PriceListScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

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
                // A fresh form per send keeps each send's gauge, cancel command and callback apart
                // from any other send.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new PriceListCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // progressForm, pin and confirmation are all set before start, so the new thread
                // reads them.
                new Thread(new PriceListSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    /**
     * The null checks are needed because a form exists only after its step has first been shown.
     */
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

    static AstroMIDlet getMidlet(PriceListScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(PriceListScreen screen) {
        return screen.progressForm;
    }

    static String getPin(PriceListScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(PriceListScreen screen) {
        return screen.confirmation;
    }

    static PriceListScreen getSelf(PriceListScreen screen) {
        return screen.self;
    }

    /**
     * Returns the same field as getMidlet.
     */
    static AstroMIDlet getAppMidlet(PriceListScreen screen) {
        return screen.midlet;
    }
}
