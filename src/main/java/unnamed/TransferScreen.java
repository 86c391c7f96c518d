/*
 * Gathers a downline ID and a PIN, asks for confirmation, then at step 3 starts a TransferSender
 * thread behind a cancellable progress form. onResult records each form's value and moves step
 * forward, after which BaseScreen shows the form for the new step. Backing out from any step goes
 * to the admin menu. Static accessors give the sender and cancel callback read access to the
 * collected values.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Wizard for downline id, PIN and confirmation; step is the current index 0 to 3.
 */
public class TransferScreen extends BaseScreen {
    /**
     * Holds this instance so the sender and cancel callback receive the screen.
     */
    private TransferScreen self = null;

    private String downlineId;
    private String pin;
    private String confirmation;

    private TextInputForm idForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public TransferScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    public void onResult(Object source, Object result) {
        // Forms are matched by identity. A result from any other source keeps step unchanged and
        // redisplays the same form.
        if (source == idForm) {
            downlineId = (String) result;
            step++;
        } else if (source == pinForm) {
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
            case 0: // get downline id
                // Forms are created on first use and kept, so revisiting a step shows the same
                // object; reset clears them rather than dropping them.
                if (idForm == null) {
                    idForm = new DownlineIdForm(this, "Batal", "Berikut");
                }
                form = idForm;
                break;
            case 1: // get pin
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 2: // confirm
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 3: // do send
                // Each entry into step 3 builds a new progress form and starts another sending
                // thread.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new TransferCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // Sending runs off the UI thread, so the progress form can still be drawn and
                // cancelled.
                new Thread(new TransferSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    public void reset() {
        // Clearing every value and cached form makes the next refresh start an empty transfer at
        // the ID form.
        this.step = 0;
        this.downlineId = null;
        this.pin = null;
        this.confirmation = null;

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
     * Overrides the one-step-back behaviour: leaving any step returns to the admin menu, and step
     * keeps its value until reset.
     */
    public void countDownAndRefresh() {
        super.midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(TransferScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(TransferScreen screen) {
        return screen.progressForm;
    }

    static String getDownlineId(TransferScreen screen) {
        return screen.downlineId;
    }

    static String getPin(TransferScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(TransferScreen screen) {
        return screen.confirmation;
    }

    static TransferScreen getSelf(TransferScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(TransferScreen screen) {
        return screen.midlet;
    }
}
