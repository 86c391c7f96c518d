/*
 * Runs a five-form wizard for a product markup. onResult stores each form's value and advances the
 * inherited step counter. createScreen returns the form for a given state, building each form once
 * and reusing it. The last state starts a ReportSender thread, which reads the stored values back
 * through the static accessors at the bottom. reset empties the collected strings and the forms'
 * text for a new run.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Markup of one product: product code, downline id, markup, PIN and confirmation, sent at step 5.
 */
public class ReportScreen extends BaseScreen {
    /**
     * Set to this in the constructor and handed to the cancel callback and the sender; through
     * getSelf it also becomes the last argument of sendSms.
     */
    private ReportScreen self = null;

    private String productCode;
    private String downlineId;
    private int markup;
    private String pin;
    private String confirmation;

    private TextInputForm codeForm;
    private TextInputForm idForm;
    private TextInputForm markupForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public ReportScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    /**
     * Forms are matched by identity against the fields. A result from any other source changes no
     * field and no step, but it is still passed to super.onResult.
     */
    public void onResult(Object source, Object result) {
        if (source == codeForm) {
            productCode = (String) result;
            step++;
        } else if (source == idForm) {
            downlineId = (String) result;
            step++;
        } else if (source == markupForm) {
            // setMinimumValue(1) in case 2 makes TextInputForm refuse text below 1 before handing
            // it on. For example "0" raises "Nilai minimal 1", while "150" arrives here as 150.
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

    /**
     * Cases 0 to 4 return the forms whose results onResult counts in step, in the order code,
     * downline id, markup, PIN, confirmation; case 5 starts the send.
     */
    public Displayable createScreen(int state) {
        Form form = null;

        switch (state) {
            case 0:
                // Forms are created on the first visit and kept, so text typed earlier is still
                // there on a return to this state until reset clears it.
                if (codeForm == null) {
                    codeForm = new DownlineIdForm(this, "Batal", "Berikut");
                    // This hint is set only when the form is created, while case 2 sets the markup
                    // form's hint and minimum on every visit.
                    codeForm.setHint("Masukkan Kode Produk");
                }
                form = codeForm;
                break;
            case 1:
                if (idForm == null) {
                    idForm = new DownlineIdForm(this, "Kembali", "Berikut");
                }
                form = idForm;
                break;
            case 2:
                if (markupForm == null) {
                    markupForm = new MarkupInputForm(this, "Kembali", "Berikut");
                }
                markupForm.setHint("Jumlah Markup");
                markupForm.setMinimumValue(1);
                form = markupForm;
                break;
            case 3:
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 4:
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 5: // do send
                // progressForm is assigned before the thread starts because ReportSender's first
                // action is to read it through getProgressForm. Each entry to this state creates a
                // new progress form and starts a new send.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new ReportCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                new Thread(new ReportSender(self)).start();
                form = progressForm;
                break;
        }

        // A state outside 0 to 5 matches no case and returns null.
        return form;
    }

    public void reset() {
        this.step = 0;
        this.productCode = null;
        this.downlineId = null;
        this.pin = null;
        this.confirmation = null;

        // Forms never created are skipped by the null checks; existing ones keep their object and
        // lose only their text.
        if (codeForm != null) {
            codeForm.clear();
        }
        if (idForm != null) {
            idForm.clear();
        }
        if (markupForm != null) {
            markupForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
    }

    /**
     * These static package accessors let the sender and cancel-callback classes read private
     * state; getMidlet and getAppMidlet return the same midlet field.
     */
    static AstroMIDlet getMidlet(ReportScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(ReportScreen screen) {
        return screen.progressForm;
    }

    static String getProductCode(ReportScreen screen) {
        return screen.productCode;
    }

    static String getDownlineId(ReportScreen screen) {
        return screen.downlineId;
    }

    static int getMarkup(ReportScreen screen) {
        return screen.markup;
    }

    static String getPin(ReportScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(ReportScreen screen) {
        return screen.confirmation;
    }

    static ReportScreen getSelf(ReportScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(ReportScreen screen) {
        return screen.midlet;
    }
}
