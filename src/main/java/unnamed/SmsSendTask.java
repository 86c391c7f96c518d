package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * One attempt to send an SMS, started by SmsSender on its own thread. An IOException is tried
 * again until maxRetries retries are used; every outcome goes to the sender's callback. The port
 * is passed on and not used.
 */
class SmsSendTask implements Runnable {
    private final SmsSender sender;
    private final int numRetries;
    private final String address;
    private final String message;
    private final String port;

    SmsSendTask(SmsSender sender, int numRetries, String address, String message, String port) {
        this.sender = sender;
        this.numRetries = numRetries;
        this.address = address;
        this.message = message;
        this.port = port;
    }

    public void run() {
        final ResultCallback callback = SmsSender.getCallback(sender);
        // A new Timer for each attempt, stored in the sender, so that openConnection and
        // cancelTimeout act on this attempt's timer.
        SmsSender.setTimeoutTimer(sender, new Timer());
        // Only reports a failure. It does not stop the attempt, so a late open can still send and
        // report again.
        TimerTask timeoutTask = new TimerTask() {
            public void run() {
                callback.showFailure(SmsSender.getTimeOutMessage(sender), null);
            }
        };
        try {
            MessageConnection connection = SmsSender.openConnection(sender, timeoutTask, address);
            TextMessage textMessage = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            textMessage.setPayloadText(message);
            connection.send(textMessage);
            connection.close();
            // No cancelTimeout on this path: openConnection has already cancelled the timer once
            // open returned.
            callback.showInfo("SMS terkirim");
        } catch (InterruptedIOException e) {
            cancelTimeout();
            callback.showException(SmsSender.getInterruptionMessage(sender), e);
        } catch (IOException e) {
            cancelTimeout();
            // Each retry is a new call with one more counted. If counting started at 0 with
            // maxRetries 3, attempts 0 to 3 would run, four in all.
            if (numRetries < SmsSender.getMaxRetries(sender)) {
                sender.sendWithRetries(address, message, port, numRetries + 1);
            } else {
                // Only the last failure is shown, and getMessage() may be null.
                callback.showErrorMessage(e.getMessage());
            }
        } catch (Exception e) {
            cancelTimeout();
            callback.showException(SmsSender.getUnknownMessage(sender), e);
        }
    }

    /**
     * openConnection cancels the timer once open returns; after a failure in open it is still set.
     */
    private void cancelTimeout() {
        Timer timer = SmsSender.getTimeoutTimer(sender);
        if (timer != null) {
            timer.cancel();
        }
    }
}
