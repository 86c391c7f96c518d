/*
 * Collects a balance transfer in four form steps, then sends it by SMS. onResult stores each
 * form's result and advances step. createScreen returns the form for a given step, building each
 * form once and reusing it later. At step 4 it makes a fresh progress form, hooks a
 * BalanceScreenCancelCallback to it and starts a BalanceScreenSender thread, which reads the
 * stored values through the static accessors at the end of the class.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Balance transfer: downline id, amount, PIN and confirmation, sent at step 4.
 */
public class BalanceScreen extends BaseScreen {
    /**
     * Equals this once the constructor has run; it is handed to the callback and the sender so
     * they can reach this screen.
     */
    private BalanceScreen self = null;

    private String downlineId;
    private int amount;
    private String pin;
    private String confirmation;

    private TextInputForm idForm;
    private TextInputForm amountForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public BalanceScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    public void onResult(Object source, Object result) {
        if (source == idForm) {
            downlineId = (String) result;
            step++;
        } else if (source == amountForm) {
            // The amount form allows at most 9 digits, so even 999999999 stays below
            // Integer.MAX_VALUE (2147483647). Text that is not a number throws
            // NumberFormatException before step advances.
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
                if (idForm == null) {
                    idForm = new DownlineIdForm(this, "Batal", "Berikut");
                }
                form = idForm;
                break;
            case 1:
                if (amountForm == null) {
                    amountForm = new MarkupInputForm(this, "Kembali", "Berikut");
                }
                // The hint and the minimum are set on every visit to step 1, not only when the
                // form is first built.
                amountForm.setHint("Jumlah Transfer");
                amountForm.setMinimumValue(1);
                form = amountForm;
                break;
            case 2:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 3:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 4: // do send
                // Each send gets a new form, not the shared instance, so its gauge, cancel command
                // and callback are its own.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new BalanceScreenCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // progressForm and the stored values are all set before start, so the sender
                // thread sees them.
                new Thread(new BalanceScreenSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    /**
     * amount is left as it is, because step 1 parses it again before step 4 reads it.
     */
    public void reset() {
        this.step = 0;
        this.downlineId = null;
        this.pin = null;
        this.confirmation = null;

        if (idForm != null) {
            idForm.clear();
        }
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

    static AstroMIDlet getMidlet(BalanceScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(BalanceScreen screen) {
        return screen.progressForm;
    }

    static String getDownlineId(BalanceScreen screen) {
        return screen.downlineId;
    }

    static int getAmount(BalanceScreen screen) {
        return screen.amount;
    }

    static String getPin(BalanceScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(BalanceScreen screen) {
        return screen.confirmation;
    }

    static BalanceScreen getSelf(BalanceScreen screen) {
        return screen.self;
    }

    /**
     * Returns the same field as getMidlet.
     */
    static AstroMIDlet getAppMidlet(BalanceScreen screen) {
        return screen.midlet;
    }
}
