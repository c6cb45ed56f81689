package obvalin.model.payoutModel;

import java.util.ArrayList;

/**
 * One page of payout transactions and how many there are in all.
 */
public class Data {

    private ArrayList<TransactionHistoryItem> transactionHistory;
    private int totalCount;

    public ArrayList<TransactionHistoryItem> getTransactionHistory() {
        return transactionHistory;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
