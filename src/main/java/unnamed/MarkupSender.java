/*
 * Runs one markup SMS send off the UI thread and reports three progress steps on the screen's
 * shared progress form.
 */
package unnamed;

class MarkupSender implements Runnable {

    private final MarkupScreen screen;

    MarkupSender(MarkupScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            MarkupScreen.getProgressForm(screen).setProgress(3);
            MarkupScreen.getProgressForm(screen).setStep(1);
            // The message text is built from the downline id, markup and PIN through
            // SmsCodeBuilder.
            String code = SmsCodeBuilder.buildDottedCode(MarkupScreen.getDownlineId(screen), MarkupScreen.getMarkup(screen), MarkupScreen.getPin(screen));
            MarkupScreen.getProgressForm(screen).setStep(2);
            // The SMS centre chosen on the confirm form serves as the destination number, and the
            // screen itself is the callback the midlet will notify.
            MarkupScreen.getAppMidlet(screen).sendSms(MarkupScreen.getConfirmation(screen), code, "04.9", MarkupScreen.getSelf(screen));
            MarkupScreen.getProgressForm(screen).setStep(3);
            MarkupScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
