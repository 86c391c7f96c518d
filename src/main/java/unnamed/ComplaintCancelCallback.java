/*
 * Cancel callback for the complaint flow's progress form: on success it returns to the home
 * screen, and on cancel it does nothing.
 */
package unnamed;

class ComplaintCancelCallback implements CancelCallback {

    private final ComplaintScreen owner;

    ComplaintCancelCallback(ComplaintScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        ComplaintScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
