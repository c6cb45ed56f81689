/*
 * Told with the new payout details when the payout method changes.
 */
package obvalin.listener;

import obvalin.model.PayoutDetails;

public interface PayoutMethodListener {

    void onPayoutChanged(PayoutDetails payout);
}
