/*
 * Collects a new PIN, then the old PIN, then an SMS centre, and sends them through PinChangeSender
 * on a background thread while the shared progress form is shown. Both PIN steps use PinForm, told
 * apart only by their labels and by identity in onResult. Collected values stay in fields until
 * reset, and the sender and PinCancelCallback read them through the static accessors.
 * countDownAndRefresh opens the admin menu.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 is newPinForm, 1 oldPinForm, 2 the SendConfirmForm
 * whose value is stored in confirmation, and 3 the progress form while the send thread runs.
 */
public class PinChangeScreen extends BaseScreen {

    private PinChangeScreen self = null;
    private String newPin;
    private String oldPin;
    private String confirmation;
    private TextInputForm newPinForm;
    private TextInputForm oldPinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public PinChangeScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * Matching by identity matters because newPinForm and oldPinForm are the same class; each
     * result fills only the field of the form that produced it.
     */
    public void onResult(Object source, Object value) {
        if (source == newPinForm) {
            newPin = (String) value;
            step++;
        } else if (source == oldPinForm) {
            oldPin = (String) value;
            step++;
        } else if (source == confirmForm) {
            confirmation = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                // The label is set only when the form is first created; the reused form keeps it.
                if (newPinForm == null) {
                    newPinForm = new PinForm(this, "Batal", "Berikut");
                    newPinForm.setLabel("Masukkan PIN Baru");
                }
                form = newPinForm;
                break;
            case 1:
                if (oldPinForm == null) {
                    oldPinForm = new PinForm(this, "Kembali", "Berikut");
                    oldPinForm.setLabel("Masukkan PIN Lama");
                }
                form = oldPinForm;
                break;
            case 2:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 3:
                // This cancel callback replaces that of any earlier flow on the shared progress
                // form, and each entry into state 3 starts a new PinChangeSender thread.
                progressForm = ProgressForm.getInstance();
                progressForm.setCancelCallback(new PinCancelCallback(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new PinChangeSender(this)).start();
                form = progressForm;
                break;
        }
        return form;
    }

    /**
     * Forms are cleared, not discarded, so their labels survive a reset.
     */
    public void reset() {
        step = 0;
        newPin = null;
        oldPin = null;
        confirmation = null;
        if (newPinForm != null) {
            newPinForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (oldPinForm != null) {
            oldPinForm.clear();
        }
    }

    /**
     * Overrides the base version and goes straight to the admin menu.
     */
    public void countDownAndRefresh() {
        midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(PinChangeScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(PinChangeScreen screen) {
        return screen.progressForm;
    }

    static String getNewPin(PinChangeScreen screen) {
        return screen.newPin;
    }

    static String getOldPin(PinChangeScreen screen) {
        return screen.oldPin;
    }

    static String getConfirmation(PinChangeScreen screen) {
        return screen.confirmation;
    }

    static PinChangeScreen getSelf(PinChangeScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(PinChangeScreen screen) {
        return screen.midlet;
    }
}
