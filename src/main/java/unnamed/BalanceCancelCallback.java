/*
 * Progress callback for a BalanceTransferScreen send: success returns to the home menu through the
 * screen's MIDlet, and cancel does nothing.
 */
package unnamed;

class BalanceCancelCallback implements CancelCallback {

    private final BalanceTransferScreen owner;

    BalanceCancelCallback(BalanceTransferScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        BalanceTransferScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
