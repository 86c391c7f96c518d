/*
 * When onSuccess is called, the owning SalesScreen's midlet shows home; onCancel does nothing.
 */
package unnamed;

class SalesCancelCallback implements CancelCallback {

    private final SalesScreen owner;

    SalesCancelCallback(SalesScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        SalesScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
