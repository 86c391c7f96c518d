/*
 * Three-step wizard: step 0 collects the complaint text, step 1 asks for send confirmation, and
 * step 2 shows a cancellable progress form while a ComplaintSender thread sends. onResult stores
 * each form's value and advances step, and BaseScreen then shows the next form. The static
 * accessors let the sender and cancel callback read state that is private here.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ComplaintScreen extends BaseScreen {
    /**
     * Holds this instance so the sender and cancel callback built in createScreen are given the
     * screen itself.
     */
    private ComplaintScreen self = null;

    private String complaint     ;
    private String confirmation;


    private TextInputForm   complaintForm  ;
    private ConfirmForm     confirmForm   ;
    private ProgressForm    progressForm   ;


    public ComplaintScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    public void onResult(Object source, Object result) {
        // Sources are matched by identity against the cached forms. A result from any other source
        // leaves step unchanged and only redisplays.
        if (source == complaintForm) {
            complaint = (String) result;
            step++;
        }   else if (source == confirmForm) {
            confirmation = (String) result;
            step++;
        }
        super.onResult(source, result);
    }

    public Displayable createScreen(int state) {
        Form form = null;

        switch (state) {
            case 0: // get complaint
                // Forms are created on first use and kept, so stepping back shows the same form
                // again. reset clears them instead of discarding them.
                if (complaintForm == null) {
                    complaintForm = new ComplaintInputForm(this, "Kembali", "Berikut");
                    complaintForm.setHint("Komplain");
                }
                form = complaintForm;
                break;
            case 1: // confirm
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 2: // do send
                // Each entry into step 2 creates a fresh progress form and starts another sending
                // thread.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new ComplaintCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // Sending runs off the UI thread, so the progress form stays responsive and can be
                // cancelled.
                new Thread(new ComplaintSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    public void reset() {
        // Going back to step 0 and clearing the cached forms makes the next refresh start a new
        // complaint.
        this.step   = 0;
        this.complaint = null;
        this.confirmation = null;

        if (confirmForm != null) {
            confirmForm.clear();
        }
        if (complaintForm != null) {
            complaintForm.clear();
        }
    }

    static AstroMIDlet getMidlet(ComplaintScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(ComplaintScreen screen) {
        return screen.progressForm;
    }

    static String getComplaint(ComplaintScreen screen) {
        return screen.complaint;
    }

    static String getConfirmation(ComplaintScreen screen) {
        return screen.confirmation;
    }

    static ComplaintScreen getSelf(ComplaintScreen screen) {
        return screen.self;
    }

    static AstroMIDlet getAppMidlet(ComplaintScreen screen) {
        return screen.midlet;
    }
}
