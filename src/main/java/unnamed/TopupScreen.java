/*
 * Collects a ticket amount, a PIN and a confirmation in three forms. onResult stores each value
 * and advances the inherited step. createScreen returns the form for each state, building forms
 * once and reusing them. State 3 starts a TopupSender thread that reads the values back through
 * the static accessors.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Ticket deposit: ticket amount, PIN and confirmation, sent at step 3.
 */
public class TopupScreen extends BaseScreen {
    /**
     * Holds this for the cancel callback and the sender; getSelf returns it for sendSms.
     */
    private TopupScreen self = null;

    private int amount;
    private String pin;
    private String confirmation;

    private TextInputForm amountForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public TopupScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    /**
     * Forms are matched by identity; any other source leaves the fields and step as they are
     * before super.onResult.
     */
    public void onResult(Object source, Object result) {
        if (source == amountForm) {
            // Case 0 sets setMinimumValue(1), so the amount form refuses text below 1 before
            // calling here. For example "0" raises "Nilai minimal 1", while "2" arrives here as 2.
            amount = Integer.parseInt((String) result);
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
            case 0:
                if (amountForm == null) {
                    amountForm = new MarkupInputForm(this, "Batal", "Berikut");
                }
                // Hint and minimum are set on every visit, not only when the form is created.
                amountForm.setHint("Jumlah Tiket");
                amountForm.setMinimumValue(1);
                form = amountForm;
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
            case 3: // do send
                // Assigned before the thread starts because TopupSender's first action is to read
                // it through getProgressForm. Each entry to this state makes a new progress form
                // and starts a new send.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new TopupCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new TopupSender(self)).start();
                form = progressForm;
                break;
        }

        // A state outside 0 to 3 returns null.
        return form;
    }

    public void reset() {
        this.step = 0;
        this.pin = null;
        this.confirmation = null;

        // Forms never created are skipped; existing ones lose only their text.
        if (amountForm != null) {
            amountForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
    }

    /**
     * Leaves for the midlet's admin menu.
     */
    public void countDownAndRefresh() {
        super.midlet.showAdminMenu();
    }

    /**
     * getMidlet and getAppMidlet return the same inherited midlet.
     */
    static AstroMIDlet getMidlet(TopupScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(TopupScreen screen) {
        return screen.progressForm;
    }

    static int getAmount(TopupScreen screen) {
        return screen.amount;
    }

    static String getPin(TopupScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(TopupScreen screen) {
        return screen.confirmation;
    }

    static TopupScreen getSelf(TopupScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(TopupScreen screen) {
        return screen.midlet;
    }
}
