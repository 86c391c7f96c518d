/*
 * When onSuccess is called, the owning ReportScreen's midlet shows home; onCancel does nothing.
 */
package unnamed;

class ReportCancelCallback implements CancelCallback {

    private final ReportScreen owner;

    ReportCancelCallback(ReportScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        ReportScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
