/*
 * Progress callback for a BalanceScreen send: success shows the home menu, and cancel does
 * nothing.
 */
package unnamed;

class BalanceScreenCancelCallback implements CancelCallback {

    private final BalanceScreen owner;

    BalanceScreenCancelCallback(BalanceScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        BalanceScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
