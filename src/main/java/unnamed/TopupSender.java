/*
 * Builds the ticket text from the TopupScreen's amount and PIN with buildTicketCode and passes it
 * to the midlet's sendSms, with the screen's confirmation value first and the screen last.
 */
package unnamed;

/**
 * Background send for TopupScreen, reported to the progress form in three steps.
 */
class TopupSender implements Runnable {

    private final TopupScreen screen;

    TopupSender(TopupScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The progress form is read through the accessor on each call, so TopupScreen sets it
            // before this thread starts.
            TopupScreen.getProgressForm(screen).setProgress(3);
            TopupScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildTicketCode(TopupScreen.getAmount(screen), TopupScreen.getPin(screen));
            TopupScreen.getProgressForm(screen).setStep(2);
            TopupScreen.getAppMidlet(screen).sendSms(TopupScreen.getConfirmation(screen), code, "04.9", TopupScreen.getSelf(screen));
            TopupScreen.getProgressForm(screen).setStep(3);
            TopupScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Any exception skips step 3 and close().
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
