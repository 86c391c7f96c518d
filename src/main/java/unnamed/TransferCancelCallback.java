/*
 * Cancel callback for the transfer flow's progress form: on success it returns to the home screen,
 * and on cancel it does nothing.
 */
package unnamed;

class TransferCancelCallback implements CancelCallback {

    private final TransferScreen owner;

    TransferCancelCallback(TransferScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        TransferScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
