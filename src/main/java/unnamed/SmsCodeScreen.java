package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Input flow that ends in an SMS send. Step 0 is codeForm, 1 targetForm, 2 the SendConfirmForm
 * value stored in amount, and 3 the progress form while SmsCodeSender runs.
 */
public class SmsCodeScreen extends BaseScreen {

    private SmsCodeScreen self = null;

    private String code;
    private String target;
    private String amount;

    private TextInputForm codeForm;
    private TextInputForm targetForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public SmsCodeScreen(AstroMIDlet midlet) {
        super(midlet);
        self = this;
    }

    /**
     * Only this screen's forms store a value and move to the next step. The counter already holds
     * the new step when super.onResult runs.
     */
    public void onResult(Object source, Object value) {
        if (source == codeForm) {
            code = (String) value;
            step++;
        } else if (source == targetForm) {
            target = (String) value;
            step++;
        } else if (source == confirmForm) {
            amount = (String) value;
            step++;
        }
        super.onResult(source, value);
    }

    /**
     * Returns null for any step outside 0 to 3. Each form is created once and reused.
     */
    public Displayable createScreen(int state) {
        Form form = null;
        switch (state) {
            case 0:
                if (codeForm == null) {
                    codeForm = new DownlineIdForm(this, "Batal", "Berikut");
                }
                form = codeForm;
                break;
            case 1:
                if (targetForm == null) {
                    targetForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = targetForm;
                break;
            case 2:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 3:
                // The progress form is shared, so each send replaces its cancel callback and
                // message.
                progressForm = ProgressForm.getInstance();
                progressForm.setCancelCallback(new SmsFormBackListener(this));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new SmsCodeSender(this)).start();
                form = progressForm;
                break;
        }
        return form;
    }

    /**
     * Back to step 0 with stored values and form contents cleared. The form objects are kept.
     */
    public void reset() {
        step = 0;
        code = null;
        target = null;
        amount = null;
        if (codeForm != null) {
            codeForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (targetForm != null) {
            targetForm.clear();
        }
    }

    public void countDownAndRefresh() {
        midlet.showAdminMenu();
    }

    static AstroMIDlet getMidlet(SmsCodeScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(SmsCodeScreen screen) {
        return screen.progressForm;
    }

    static String getCode(SmsCodeScreen screen) {
        return screen.code;
    }

    static String getTarget(SmsCodeScreen screen) {
        return screen.target;
    }

    static String getAmount(SmsCodeScreen screen) {
        return screen.amount;
    }

    static SmsCodeScreen getSelf(SmsCodeScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(SmsCodeScreen screen) {
        return screen.midlet;
    }
}
