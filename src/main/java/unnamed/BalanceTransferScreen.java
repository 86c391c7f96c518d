/*
 * Collects a product group, a PIN and an SMS centre choice through cached forms, then hands them
 * to a background BalanceSender, with BaseScreen choosing the shown form from the step counter.
 * onResult records each form's value by matching the source by identity and advances step before
 * delegating to the base class. The static accessors let package helpers such as the sender and
 * the cancel callback read the collected fields.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 picks a ProductGroup, 1 takes pin, 2 the
 * SendConfirmForm value stored in confirmation, and 3 the progress form while BalanceSender
 * runs. countDownAndRefresh is not overridden here, so the base class version applies.
 */
public class BalanceTransferScreen extends BaseScreen {

    private BalanceTransferScreen self = null;
    private ProductGroup productGroup;
    private String pin;
    private String confirmation;
    private ConfirmForm productGroupForm;
    private ConfirmForm confirmForm;
    private TextInputForm pinForm;
    private ProgressForm progressForm;

    public BalanceTransferScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * A result from any other source leaves step unchanged but still reaches super.onResult. The
     * cast throws ClassCastException if productGroupForm delivers something other than a
     * ProductGroup.
     */
    public void onResult(Object source, Object value) {
        if (source == productGroupForm) {
            productGroup = (ProductGroup) value;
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
     * Returns null for any state outside 0 to 3. The forms for states 0 to 2 are built once and
     * reused, so going back to a step shows the same form with whatever it still holds unless
     * reset cleared it.
     */
    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (productGroupForm == null) {
                    productGroupForm = new ProductGroupForm(this, "Batal", "Berikut");
                }
                form = productGroupForm;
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
                // ProgressForm is a shared instance, so the cancel callback and message set here
                // replace whatever an earlier flow installed; each entry into state 3 starts a new
                // sender thread.
                progressForm = ProgressForm.getInstance();
                progressForm.setCancelCallback(new BalanceCancelCallback(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new BalanceSender(this)).start();
                form = progressForm;
                break;
        }
        return form;
    }

    /**
     * Clears the collected values and the form contents but keeps the form objects, so the next
     * run reuses them.
     */
    public void reset() {
        step = 0;
        productGroup = null;
        pin = null;
        confirmation = null;
        if (productGroupForm != null) {
            productGroupForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
    }

    /**
     * getMidlet and getAppMidlet both return the same midlet field.
     */
    static AstroMIDlet getMidlet(BalanceTransferScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(BalanceTransferScreen screen) {
        return screen.progressForm;
    }

    static ProductGroup getProductGroup(BalanceTransferScreen screen) {
        return screen.productGroup;
    }

    static String getPin(BalanceTransferScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(BalanceTransferScreen screen) {
        return screen.confirmation;
    }

    static BalanceTransferScreen getSelf(BalanceTransferScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(BalanceTransferScreen screen) {
        return screen.midlet;
    }
}
