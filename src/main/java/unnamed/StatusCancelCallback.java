/*
 * When onSuccess is called, the owning StatusScreen's midlet shows home; onCancel does nothing.
 */
package unnamed;

class StatusCancelCallback implements CancelCallback {

    private final StatusScreen owner;

    StatusCancelCallback(StatusScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        StatusScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
