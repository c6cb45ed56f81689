package obvalin.listener;

/**
 * The payout screen, told when the saved payout method is removed.
 */
public interface OnPayoutDelete {

    void resetPayoutMode();

    void setPayoutMethodListener(PayoutMethodListener payoutMethodListener);
}
