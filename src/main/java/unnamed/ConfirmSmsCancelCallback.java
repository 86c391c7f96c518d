/*
 * Progress callback for a ConfirmSmsScreen send: success shows the home menu, and cancel does
 * nothing.
 */
package unnamed;

class ConfirmSmsCancelCallback implements CancelCallback {

    private final ConfirmSmsScreen owner;

    ConfirmSmsCancelCallback(ConfirmSmsScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        ConfirmSmsScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
