/*
 * Progress callback for a PinChangeScreen send: success shows the home menu, and cancel does
 * nothing.
 */
package unnamed;

class PinCancelCallback implements CancelCallback {

    private final PinChangeScreen owner;

    PinCancelCallback(PinChangeScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        PinChangeScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
