/*
 * Shared flow for wizard screens: subclasses build the form for a step in createScreen and clear
 * their own state in reset. This class shows the current step, redisplays after results, steps
 * back on cancel and shows alerts. Subclasses override onResult to store a value and raise step,
 * then call this version to redisplay. Error and success alerts carry listeners that go home and
 * reset the wizard.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

/**
 * Base for step-by-step SMS screens; step is the form shown by createScreen, raised on each
 * accepted input.
 */
public abstract class BaseScreen implements UiCallback, ResultCallback {

    protected AstroMIDlet midlet;
    protected int step = 0;

    public BaseScreen(AstroMIDlet midlet) {
        this.midlet = midlet;
    }

    public abstract void reset();

    public abstract Displayable createScreen(int state);

    private void showCurrent() {
        // Whatever createScreen returns for the current step is handed straight to the MIDlet for
        // display.
        Displayable d = createScreen(step);
        midlet.setScreen(d);
    }

    public void refresh() {
        // reset must run first so that step is back to 0 before the form is built.
        reset();
        showCurrent();
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * The throwable is neither shown nor logged; only the message reaches the error alert.
     */
    public void showException(String message, Throwable throwable) {
        showError(message);
    }

    public void showFailure(String message, Throwable throwable) {
        showError(message);
    }

    /**
     * The message argument is not displayed; the alert always shows the fixed success text. Its
     * listener goes home and resets this screen when a command is chosen.
     */
    public void showInfo(String message) {
        Alert alert = new Alert("Sukses");
        // Alert timeouts are in milliseconds, so 3000 is three seconds.
        alert.setTimeout(3000);
        alert.setString("SMS sukses terkirim");
        alert.setType(AlertType.INFO);
        alert.setCommandListener(new SuccessAlertListener(this));
        midlet.setScreen(alert);
    }

    public void onCancel(Object obj) {
        countDownAndRefresh();
    }

    public void showInfoAlert(String message) {
        Alert alert = new Alert("");
        alert.setTimeout(3000);
        alert.setString(message);
        alert.setType(AlertType.INFO);
        midlet.setScreen(alert);
    }

    /**
     * The base version only redisplays. Overrides must change step before calling it, or the same
     * form appears again.
     */
    public void onResult(Object source, Object result) {
        showCurrent();
    }

    private void showError(String message) {
        Alert alert = new Alert("Error");
        alert.setTimeout(3000);
        alert.setString(message);
        alert.setType(AlertType.ERROR);
        alert.setCommandListener(new ErrorAlertListener(this));
        midlet.setScreen(alert);
    }

    /**
     * Steps back one form; from step 0 it goes to the main menu.
     */
    public void countDownAndRefresh() {
        // Example: at step 0 this gives -1, which shows home and puts step back to 0. At step 2 it
        // gives 1, and the step-1 form is shown again.
        step--;
        if (step == -1) {
            midlet.showHome();
            step = 0;
        } else {
            showCurrent();
        }
    }
}
