package unnamed;

/**
 * Background send for SmsNumberScreen, reported to the progress form in three steps.
 */
class SmsNumberSender implements Runnable {

    private final SmsNumberScreen screen;

    SmsNumberSender(SmsNumberScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            SmsNumberScreen.getProgressAlert(screen).setProgress(3);
            SmsNumberScreen.getProgressAlert(screen).setStep(1);
            String code = SmsCodeBuilder.buildSaleActiveCode(SmsNumberScreen.getPhoneNumber(screen), SmsNumberScreen.getSmsCentre(screen));
            SmsNumberScreen.getProgressAlert(screen).setStep(2);
            SmsNumberScreen.getAppMidlet(screen).sendSms(SmsNumberScreen.getAmount(screen), code, "04.9", SmsNumberScreen.getSelf(screen));
            SmsNumberScreen.getProgressAlert(screen).setStep(3);
            SmsNumberScreen.getProgressAlert(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
