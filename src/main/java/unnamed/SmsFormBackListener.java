/*
 * Cancel callback for the SMS code flow: on success it shows the home screen, and on cancel it
 * does nothing.
 */
package unnamed;

class SmsFormBackListener implements CancelCallback {

    private final SmsCodeScreen owner;

    SmsFormBackListener(SmsCodeScreen owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        SmsCodeScreen.getMidlet(owner).showHome();
    }

    public void onCancel() {
    }
}
