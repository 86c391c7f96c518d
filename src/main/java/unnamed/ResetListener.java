/*
 * Cancel callback for the registration progress form. Cancelling returns to the home screen;
 * success does nothing.
 */
package unnamed;

class ResetListener implements CancelCallback {
 private final RegistrationScreen screen;

 ResetListener(RegistrationScreen screen) {
     this.screen = screen;
 }

 public void onCancel() {
     screen.midlet.showHome();
 }

 public void onSuccess() {
 }
}
