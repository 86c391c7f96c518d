/*
 * Collects registration details over three input steps and a confirmation, then sends them on a
 * background RegistrationSender thread behind a cancellable progress form. Forms are cached and
 * reused between visits. Static accessors let other classes in the package read name, city and
 * phone. Backing out of any step goes to the admin menu, while cancelling during the send goes to
 * the home screen through ResetListener.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Wizard that collects name, city and phone, confirms, then sends a registration SMS; step is
 * the index passed to createScreen.
 */
public class RegistrationScreen extends BaseScreen {
    /**
     * Holds this instance so the sender and ResetListener receive the screen.
     */
    private RegistrationScreen self = null;

    private String confirmation;
    private String name;
    private String city;
    private String phone;

    private ConfirmForm confirmForm;
    private TextInputForm nameForm;
    private TextInputForm cityForm;
    private TextInputForm phoneForm;
    private ProgressForm progressForm;

    public RegistrationScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    /**
     * Each accepted form result advances one step; super.onResult then shows the screen for the
     * new step.
     */
    public void onResult(Object source, Object result) {
        if (source == nameForm) {
             name = (String) result;
             step++;
        } else if (source == cityForm) {
            city = (String) result;
            step++;
        } else if (source == phoneForm) {
            phone = (String) result;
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
            case 0: // get name
                // Name and city both reuse DownlineIdForm with a replacement hint, so they accept
                // any characters.
                if (nameForm == null) {
                    nameForm = new DownlineIdForm(this, "Kembali", "Berikut");
                    nameForm.setHint("Masukkan Nama");
                }
                form = nameForm;
                break;
            case 1: // get city
                if (cityForm == null) {
                    cityForm = new DownlineIdForm(this, "Kembali", "Berikut");
                    cityForm.setHint("Masukkan Kota");
                }
                
                form = cityForm;
                break;
            case 2: // get phone number
                if (phoneForm == null) {
                    phoneForm = new PhoneInputForm(this, "Kembali", "Berikut");
                    phoneForm.setHint("Masukkan Nomor");
                }
                form = phoneForm;
                break;
            case 3: // confirm
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 4: // do send
                // Each entry into step 4 creates a new progress form and starts another sending
                // thread.
                progressForm = ProgressForm.create();
                // Cancelling the send goes to the home screen, not back to the confirmation step.
                progressForm.setCancelCallback(new ResetListener(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // Sending runs off the UI thread, so the progress form stays responsive while the
                // SMS goes out.
                new Thread(new RegistrationSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    /**
     * Name and city stay filled across a reset; only phone and centre are cleared.
     */
    public void reset() {
        // Only step is rewound here; the next refresh builds the name form again, still showing
        // its earlier text.
        this.step = 0;
        this.phone = null;
        this.confirmation = null;

        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (phoneForm != null) {
            phoneForm.clear();
        }
    }

    /**
     * Overrides the one-step-back behaviour: backing out at any step returns to the admin menu,
     * and step is left unchanged.
     */
    public void countDownAndRefresh() {
        super.midlet.showAdminMenu();
    }

    static ProgressForm getProgressForm(RegistrationScreen screen) {
        return screen.progressForm;
    }

    /**
     * These static accessors give other classes in the package read access to state that is
     * private to this screen.
     */
    static String getName(RegistrationScreen screen) {
        return screen.name;
    }

    static String getCity(RegistrationScreen screen) {
        return screen.city;
    }

    static String getPhone(RegistrationScreen screen) {
        return screen.phone;
    }

    static String getConfirmation(RegistrationScreen screen) {
        return screen.confirmation;
    }

    static RegistrationScreen getSelf(RegistrationScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(RegistrationScreen screen) {
        return screen.midlet;
    }
}
