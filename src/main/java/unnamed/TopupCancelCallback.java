/*
 * When onSuccess is called, the owning TopupScreen's midlet shows home; onCancel does nothing.
 */
package unnamed;

class TopupCancelCallback implements CancelCallback {

    private final TopupScreen owner;

    TopupCancelCallback(TopupScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        TopupScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
