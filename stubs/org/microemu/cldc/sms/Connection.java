/*
 * Stand-in for the phone's SMS radio and the operator network, which are a device and are not
 * rebuilt here. MicroEmulator's Connector loads org.microemu.cldc.sms.Connection for "sms://"; this
 * class comes before microemu-jsr-120's (whose open returns null) on the classpath. Each sent
 * message is printed as one line "SMS <number>: <text>" on standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    /** Sends that find no network and fail with an IOException; only a test sets it. */
    public static int outages = 0;

    /** How long open waits for the network; only a test sets it. */
    public static long openDelayMillis = 0;

    private String number;

    /**
     * Like a phone's WMA, refuses an address that is not a phone number: digits with an optional
     * leading '+'.
     */
    public javax.microedition.io.Connection open(String name) throws IOException {
        String address = name.startsWith("sms://") ? name.substring(6) : name;
        int start = address.startsWith("+") ? 1 : 0;
        if (address.length() == start) {
            throw new IllegalArgumentException("Not a phone number: " + address);
        }
        for (int i = start; i < address.length(); i++) {
            if (!Character.isDigit(address.charAt(i))) {
                throw new IllegalArgumentException("Not a phone number: " + address);
            }
        }
        try {
            Thread.sleep(openDelayMillis);
        } catch (InterruptedException e) {
            throw new IOException("Interrupted");
        }
        Connection connection = new Connection();
        connection.number = address;
        return connection;
    }

    public Message newMessage(String type) {
        return newMessage(type, "sms://" + number);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("Only text messages are sent: " + type);
        }
        return new TextMessage(address);
    }

    public int numberOfSegments(Message message) {
        String text = ((TextMessage) message).getPayloadText();
        // 160 characters per segment; concatenated GSM parts hold 153, so 320 characters give 2
        // here, 3 on a network.
        return text == null ? 1 : Math.max(1, (text.length() + 159) / 160);
    }

    public Message receive() throws IOException {
        throw new IOException("Receiving is not supported");
    }

    public void send(Message message) throws IOException {
        synchronized (Connection.class) {
            if (outages > 0) {
                outages--;
                throw new IOException("No network");
            }
        }
        System.out.println("SMS " + number + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        throw new IOException("Receiving is not supported");
    }

    /**
     * Empty, so send works after close; WMA throws IOException there.
     */
    public void close() {
    }
}
