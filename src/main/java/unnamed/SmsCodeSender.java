/*
 * Builds the text from a SmsCodeScreen's downline id and PIN with buildHistoryCode. It passes that
 * text to the midlet's sendSms with the screen's confirmation value first and the screen last.
 */
package unnamed;

/**
 * Background send for SmsCodeScreen, reported to the progress form in three steps.
 */
class SmsCodeSender implements Runnable {

    private final SmsCodeScreen screen;

    SmsCodeSender(SmsCodeScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The three setStep calls that follow match this 3; every call reads the form through
            // the accessor afresh.
            SmsCodeScreen.getProgressForm(screen).setProgress(3);
            SmsCodeScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildHistoryCode(SmsCodeScreen.getDownlineId(screen), SmsCodeScreen.getPin(screen));
            SmsCodeScreen.getProgressForm(screen).setStep(2);
            SmsCodeScreen.getAppMidlet(screen).sendSms(SmsCodeScreen.getConfirmation(screen), code, "04.9", SmsCodeScreen.getSelf(screen));
            SmsCodeScreen.getProgressForm(screen).setStep(3);
            SmsCodeScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Any exception from building or sending skips step 3 and close().
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
