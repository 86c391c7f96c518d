/*
 * Builds the info text from the StatusScreen's PIN with buildInfoCode and passes it to the
 * midlet's sendSms, with the screen's confirmation value first and the screen last.
 */
package unnamed;

/**
 * Background send for StatusScreen, reported to the progress form in three steps.
 */
class StatusSender implements Runnable {

    private final StatusScreen screen;

    StatusSender(StatusScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The form is fetched through the accessor on each call, so StatusScreen sets it
            // before starting this thread.
            StatusScreen.getProgressForm(screen).setProgress(3);
            StatusScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildInfoCode(StatusScreen.getPin(screen));
            StatusScreen.getProgressForm(screen).setStep(2);
            StatusScreen.getAppMidlet(screen).sendSms(StatusScreen.getConfirmation(screen), code, "04.9", StatusScreen.getSelf(screen));
            StatusScreen.getProgressForm(screen).setStep(3);
            StatusScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Any exception skips step 3 and close().
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
