/*
 * Runs on its own thread for ComplaintScreen. The typed complaint is sent unchanged as the SMS
 * text, with the confirmation value, through the MIDlet's sendSms. The three-step gauge advances
 * after each stage, and close reports success.
 */
package unnamed;

/**
 * Background send for ComplaintScreen, reported to the progress form in three steps.
 */
class ComplaintSender implements Runnable {

    private final ComplaintScreen screen;

    ComplaintSender(ComplaintScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            ComplaintScreen.getProgressForm(screen).setProgress(3);
            ComplaintScreen.getProgressForm(screen).setStep(1);
            String code = ComplaintScreen.getComplaint(screen);
            ComplaintScreen.getProgressForm(screen).setStep(2);
            ComplaintScreen.getAppMidlet(screen).sendSms(ComplaintScreen.getConfirmation(screen), code, "04.9", ComplaintScreen.getSelf(screen));
            ComplaintScreen.getProgressForm(screen).setStep(3);
            ComplaintScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // On failure close is skipped, so onSuccess does not run.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
