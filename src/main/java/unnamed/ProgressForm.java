/*
 * A message and a step gauge that background senders update while they work. Callers get the
 * shared instance or a new one, set its callback, and may add one cancel command. close and the
 * cancel command only pass the event on to that callback.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.StringItem;

/**
 * Shows a message and a gauge of steps while background work runs. close() tells the cancel
 * callback onSuccess, the cancel command tells it onCancel.
 */
public class ProgressForm extends Form implements CommandListener {
    private static ProgressForm instance = null;

    private final StringItem messageItem;
    private final Gauge gauge;
    private CancelCallback callback;
    private Command cancelCommand;

    private ProgressForm() {
        super("");
        messageItem = new StringItem("", "");
        gauge = new Gauge("", false, 1, 0);
        append(messageItem);
        append(gauge);
        setCommandListener(this);
    }

    /**
     * The shared form.
     */
    public static ProgressForm getInstance() {
        if (instance == null) {
            instance = new ProgressForm();
        }
        return instance;
    }

    /**
     * A new form of its own.
     */
    public static ProgressForm create() {
        return new ProgressForm();
    }

    public void setCancelCallback(CancelCallback callback) {
        this.callback = callback;
    }

    public void setCancelable(boolean cancelable, String label) {
        // Removing the old command first keeps at most one cancel command on the form across
        // repeated calls.
        if (cancelCommand != null) {
            removeCommand(cancelCommand);
            cancelCommand = null;
        }
        if (cancelable) {
            cancelCommand = new Command(label, Command.CANCEL, 0);
            addCommand(cancelCommand);
        }
    }

    public void setMessage(String message) {
        messageItem.setText(message);
    }

    public void setProgress(int steps) {
        // For example, setProgress(3) gives a gauge at 0 of 3, and setStep(1) through setStep(3)
        // then fill it in thirds.
        gauge.setMaxValue(steps);
        gauge.setValue(0);
    }

    public void setStep(int step) {
        gauge.setValue(step);
    }

    public void close() {
        // Runs the callback on the caller's thread, which for the senders is their own background
        // thread. The callback must be set first.
        callback.onSuccess();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == cancelCommand) {
            callback.onCancel();
        }
    }
}
