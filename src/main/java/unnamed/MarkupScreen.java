/*
 * Five-step wizard: it collects a downline ID, a markup amount and a PIN, asks for confirmation,
 * then sends on a background MarkupSender thread while a cancellable progress form is shown.
 * onResult stores each form's value and advances step; BaseScreen then shows the form for the new
 * step. countDownAndRefresh is overridden, so backing out of any step returns to the admin menu
 * rather than to the previous form. The static accessors let the sender and cancel callback read
 * the collected values.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class MarkupScreen extends BaseScreen {
    /**
     * Holds this instance so the sender and cancel callback receive the screen.
     */
    private MarkupScreen self = null;

    private String      downlineId;
    private int         markup      ;
    private String      pin     ;
    private String      confirmation;


    private TextInputForm   idForm         ;
    private TextInputForm   markupForm    ;
    private TextInputForm   pinForm        ;
    private ConfirmForm     confirmForm   ;
    private ProgressForm    progressForm   ;

    public MarkupScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    public void onResult(Object source, Object result) {
        // Each branch matches a cached form by identity. A result from any other source leaves
        // step as it is and simply redisplays.
        if (source == idForm) {
            downlineId = (String) result;
            step++;
        } else if (source == markupForm) {
            // The text is parsed here. A non-numeric string throws NumberFormatException before
            // step is raised.
            markup = Integer.parseInt((String) result);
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
                if (idForm == null) {
                    idForm = new DownlineIdForm(this, "Batal", "Berikut");
                }
                form = idForm;
                break;
            case 1: // get markup
                if (markupForm == null) {
                    markupForm = new MarkupInputForm(this, "Kembali", "Berikut");
                }
                // The hint and minimum are reapplied every time step 1 is shown, not only when the
                // form is created.
                markupForm.setHint("Jumlah Markup");
                markupForm.setMinimumValue(1);
                form = markupForm;
                break;
            case 2: // get pin
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 3: // confirm
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 4: // do send
                // Each entry into step 4 builds a new progress form and starts another sending
                // thread.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new MarkupCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // Sending runs on its own thread, so the UI thread can keep drawing the progress
                // form and handle Batal.
                new Thread(new MarkupSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    public void reset() {
        // Setting step to 0 here makes the next refresh start again at the downline-ID form.
        this.step  = 0;
        this.downlineId = null;
        this.pin        = null;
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
     * Replaces the one-step-back behaviour: backing out at any step goes straight to the admin
     * menu, and step keeps its value until the next reset.
     */
    public void countDownAndRefresh() {
        super.midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(MarkupScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(MarkupScreen screen) {
        return screen.progressForm;
    }

    static String getDownlineId(MarkupScreen screen) {
        return screen.downlineId;
    }

    /**
     * Returns the markup as decimal text, for example 250 becomes "250", ready to go into the SMS
     * body.
     */
    static String getMarkup(MarkupScreen screen) {
        return String.valueOf(screen.markup);
    }

    static String getPin(MarkupScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(MarkupScreen screen) {
        return screen.confirmation;
    }

    static MarkupScreen getSelf(MarkupScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(MarkupScreen screen) {
        return screen.midlet;
    }
}
