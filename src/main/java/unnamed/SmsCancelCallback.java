/*
 * When onSuccess is called, the owning SmsNumberScreen's midlet shows home; onCancel does nothing
 * at all.
 */
package unnamed;

class SmsCancelCallback implements CancelCallback {

    private final SmsNumberScreen owner;

    SmsCancelCallback(SmsNumberScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        SmsNumberScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
