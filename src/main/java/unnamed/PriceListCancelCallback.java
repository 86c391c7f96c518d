/*
 * Progress callback for a PriceListScreen send: success shows the home menu, and cancel does
 * nothing.
 */
package unnamed;

class PriceListCancelCallback implements CancelCallback {

    private final PriceListScreen owner;

    PriceListCancelCallback(PriceListScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        PriceListScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
