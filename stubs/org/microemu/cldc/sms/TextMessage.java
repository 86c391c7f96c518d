/*
 * Part of the SMS stand-in (see Connection): a text message of the stand-in's connection.
 */
package org.microemu.cldc.sms;

import java.util.Date;

class TextMessage implements javax.wireless.messaging.TextMessage {
    private String address;
    private String text;

    TextMessage(String address) {
        this.address = address;
    }

    public String getPayloadText() {
        return text;
    }

    public void setPayloadText(String text) {
        this.text = text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getTimestamp() {
        return null;
    }
}
