/*
 * Sends an SMS on a new thread through an SmsSendTask, reporting to the ResultCallback given at
 * construction. The timer, connection, status messages and retry limit are held here, and static
 * accessors let the task read them and install a timer. openConnection schedules the caller's
 * timeout task, blocks in Connector.open, then cancels the timer. The task therefore runs only if
 * opening takes longer than the limit.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

public class SmsSender {
    /**
     * 30 * 1000 milliseconds is a 30-second limit for opening the connection.
     */
    private final long timeoutMillis = 30 * 1000;

    private final ResultCallback callback;

    private Timer timeoutTimer;
    private String timeOutMessage = "Time out";
    private String cancelMessage = "Transaksi di Batalkan..";
    private String interruptionMessage = "Interruption in sending";
    private String unknownMessage = "Unknown Error";

    private Thread sendThread;
    private boolean finished = false;
    private MessageConnection connection;
    private boolean active = true;

    private int maxRetries = 3;

    public SmsSender(ResultCallback callback) {
        // The callback is required; null fails immediately with IllegalArgumentException.
        if (callback == null) {
            throw new IllegalArgumentException("you must provide callback for this class, dude");
        }
        this.callback = callback;
    }

    private MessageConnection openConnection(TimerTask timeoutTask, long millis, String address) throws IOException {
        if (address.charAt(0) != '+') {
        }
        // Precondition: a Timer must have been installed through setTimeoutTimer first. After open
        // returns the timer is cancelled and cleared, and a cancelled Timer cannot be reused, so
        // each attempt needs a new one.
        timeoutTimer.schedule(timeoutTask, millis);
        connection = (MessageConnection) Connector.open("sms://" + address);
        timeoutTimer.cancel();
        timeoutTimer = null;

        return connection;
    }

    public void send(String address, String message, String port) {
        // A plain send begins with a retry count of 0.
        sendWithRetries(address, message, port, 0);
    }

    public void sendWithRetries(String address, String message, String port, int numRetries) {
        // Each call resets active and starts a separate thread, so two calls in a row run two
        // sends at once.
        active = true;
        sendThread = new Thread(new SmsSendTask(this, numRetries, address, message, port));
        sendThread.start();
    }

    static ResultCallback getCallback(SmsSender sender) {
        return sender.callback;
    }

    static Timer getTimeoutTimer(SmsSender sender) {
        return sender.timeoutTimer;
    }

    static void setTimeoutTimer(SmsSender sender, Timer timer) {
        sender.timeoutTimer = timer;
    }

    static MessageConnection openConnection(SmsSender sender, TimerTask timeoutTask, String address) throws IOException {
        return sender.openConnection(timeoutTask, sender.timeoutMillis, address);
    }

    static String getTimeOutMessage(SmsSender sender) {
        return sender.timeOutMessage;
    }

    static String getInterruptionMessage(SmsSender sender) {
        return sender.interruptionMessage;
    }

    static String getUnknownMessage(SmsSender sender) {
        return sender.unknownMessage;
    }

    static int getMaxRetries(SmsSender sender) {
        return sender.maxRetries;
    }
}
