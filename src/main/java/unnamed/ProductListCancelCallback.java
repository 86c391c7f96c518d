/*
 * Progress callback for a ProductListScreen send: success shows the home menu, and cancel does
 * nothing.
 */
package unnamed;

class ProductListCancelCallback implements CancelCallback {

    private final ProductListScreen owner;

    ProductListCancelCallback(ProductListScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        ProductListScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
