package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 is amountForm, 1 phoneForm,
 * 2 centreForm, and 3 the progress form while the send thread runs.
 */
public class SmsNumberScreen extends BaseScreen {

    private SmsNumberScreen self = null;
    private String phoneNumber;
    private String smsCentre;
    private String amount;
    private ConfirmForm centreForm;
    private TextInputForm amountForm;
    private TextInputForm phoneForm;
    private ProgressForm progressAlert;

    public SmsNumberScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * Only results from this screen's own forms store a value and advance the step; any other
     * source goes straight to the base class. The counter is already advanced when super.onResult
     * runs.
     */
    public void onResult(Object source, Object value) {
        if (source == amountForm) {
            amount = (String) value;
            step++;
        } else if (source == phoneForm) {
            phoneNumber = (String) value;
            step++;
        } else if (source == centreForm) {
            smsCentre = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    /**
     * Returns null for any step outside 0 to 3. Forms are built once and reused, and reset()
     * empties them rather than discarding them.
     */
    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (amountForm == null) {
                    amountForm = new PhoneInputForm(this, "Kembali", "Berikut");
                    amountForm.setLabel("Masukkan Nomor");
                }
                form = amountForm;

                break;
            case 1:
                if (phoneForm == null) {
                    phoneForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = phoneForm;
                break;
            case 2:
                if (centreForm == null) {
                    centreForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = centreForm;
                break;
            case 3:
                // The progress form is shared, so its cancel callback and message are replaced on
                // every send.
                progressAlert = ProgressForm.getInstance();
                progressAlert.setCancelCallback(new SmsCancelCallback(this));
                progressAlert.setCancelable(true, "Batal");
                progressAlert.setMessage("Mengirim SMS ...");
                // The send runs on its own thread so the progress form can be shown right away.
                new Thread(new SmsNumberSender(this)).start();
                form = progressAlert;
                break;

        }
        return form;
    }

    /**
     * Returns the flow to step 0 and clears the stored values and form contents. The form objects
     * themselves are kept.
     */
    public void reset() {
        step = 0;
        amount = null;
        phoneNumber = null;
        smsCentre = null;
        if (centreForm != null) {
            centreForm.clear();
        }
        if (amountForm != null) {
            amountForm.clear();
        }
        if (phoneForm != null) {
            phoneForm.clear();
        }
    }

    /**
     * Leaving this flow goes to the admin menu.
     */
    public void countDownAndRefresh() {
        midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(SmsNumberScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressAlert(SmsNumberScreen screen) {
        return screen.progressAlert;
    }

    static String getPhoneNumber(SmsNumberScreen screen) {
        return screen.amount;
    }

    static String getSmsCentre(SmsNumberScreen screen) {
        return screen.phoneNumber;
    }

    static String getAmount(SmsNumberScreen screen) {
        return screen.smsCentre;
    }

    static SmsNumberScreen getSelf(SmsNumberScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(SmsNumberScreen screen) {
        return screen.midlet;
    }
}
