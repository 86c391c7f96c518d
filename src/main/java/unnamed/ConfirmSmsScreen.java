/*
 * Gathers a PIN and an SMS centre choice, then starts ConfirmSmsSender on a background thread
 * behind the shared progress form. onResult records values by form identity and advances step
 * before BaseScreen sees the result. The sender reads them back through the static accessors.
 * countDownAndRefresh is overridden to open the admin menu.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shorter flow with two inputs. Step 0 is pinForm, 1 the SendConfirmForm value stored in
 * confirmation, and 2 the progress form while ConfirmSmsSender runs.
 */
public class ConfirmSmsScreen extends BaseScreen {

    private ConfirmSmsScreen self = null;
    private String pin;
    private String confirmation;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public ConfirmSmsScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    /**
     * Step advances only for results from pinForm or confirmForm; any other source still goes to
     * the base class.
     */
    public void onResult(Object source, Object value) {
        if (source == pinForm) {
            pin = (String) value;
            step++;
        } else if (source == confirmForm) {
            confirmation = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    /**
     * With only two input states, the progress state here is 2 rather than 3 as in the four-step
     * flows; any state above 2 returns null.
     */
    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 1:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 2:
                // Every entry into state 2 replaces the cancel callback on the shared progress
                // form and starts a new send thread.
                progressForm = ProgressForm.getInstance();
                progressForm.setCancelCallback(new ConfirmSmsCancelCallback(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new ConfirmSmsSender(this)).start();
                form = progressForm;
                break;
        }
        return form;
    }

    /**
     * Clears the values and the form contents; the cached forms are kept for reuse.
     */
    public void reset() {
        step = 0;
        pin = null;
        confirmation = null;
        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
    }

    /**
     * Overrides the base version and switches straight to the admin menu.
     */
    public void countDownAndRefresh() {
        midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(ConfirmSmsScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(ConfirmSmsScreen screen) {
        return screen.progressForm;
    }

    static String getPin(ConfirmSmsScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(ConfirmSmsScreen screen) {
        return screen.confirmation;
    }

    static ConfirmSmsScreen getSelf(ConfirmSmsScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(ConfirmSmsScreen screen) {
        return screen.midlet;
    }
}
