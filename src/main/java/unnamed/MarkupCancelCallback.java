/*
 * Progress callback for a MarkupScreen send: success shows the home menu, and cancel does nothing.
 */
package unnamed;

class MarkupCancelCallback implements CancelCallback {

    private final MarkupScreen owner;

    MarkupCancelCallback(MarkupScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        MarkupScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
